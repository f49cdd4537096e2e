// Stand-in for the chat SDK (com.sendbird.android), which no registry serves: the messages that the in-memory channels
// hold and hand back. Only the members the first commit calls.
package com.sendbird.android.message

import com.sendbird.android.user.User

abstract class BaseMessage(val messageId: Long, val message: String, val sender: User?, val createdAt: Long) {

    private val reactionList = mutableListOf<Reaction>()

    val reactions: List<Reaction>
        get() = synchronized(this) { reactionList.toList() }

    internal fun addReaction(key: String, userId: String) {
        synchronized(this) {
            val reaction = reactionList.firstOrNull { it.key == key } ?: Reaction(key).also { reactionList.add(it) }
            if (userId !in reaction.userIds) reaction.userIds.add(userId)
        }
    }
}

class UserMessage internal constructor(messageId: Long, message: String, sender: User?, createdAt: Long) :
    BaseMessage(messageId, message, sender, createdAt)

class FileMessage internal constructor(
    messageId: Long,
    val url: String,
    val name: String,
    val type: String,
    val size: Int,
    sender: User?,
    createdAt: Long
) : BaseMessage(messageId, "", sender, createdAt)

/** The users who reacted to a message with [key]. */
class Reaction internal constructor(val key: String) {
    val userIds = mutableListOf<String>()
}

/** A reaction added to message [messageId]. */
class ReactionEvent internal constructor(val messageId: Long, val key: String, val userId: String, val updatedAt: Long)
