// Stand-in for the chat SDK (com.sendbird.android), which no registry serves: channels kept in memory by SendbirdChat.
// A channel is made on its first request, as the app's backend makes it for a ride; the connected user joins it.
// Only the members the first commit calls.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.FileMessageWithProgressHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.handler.ReactionHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.PreviousMessageListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.User
import java.net.URLConnection

enum class ChannelType { GROUP }

abstract class BaseChannel(val url: String) {
    abstract val channelType: ChannelType
}

class GroupChannel internal constructor(url: String) : BaseChannel(url) {

    override val channelType = ChannelType.GROUP

    internal val messages = mutableListOf<BaseMessage>()
    private val memberList = mutableListOf<User>()
    private val typing = mutableListOf<User>()

    val members: List<User>
        get() = synchronized(this) { memberList.toList() }

    val typingUsers: List<User>
        get() = synchronized(this) { typing.toList() }

    /** The members are already current in memory; only a connection is needed. */
    fun refresh(handler: CompletionHandler?) {
        handler?.onResult(if (SendbirdChat.currentUser == null) SendbirdChat.connectionRequired() else null)
    }

    fun startTyping() = setTyping(true)

    fun endTyping() = setTyping(false)

    private fun setTyping(on: Boolean) {
        val user = SendbirdChat.currentUser ?: return
        val changed = synchronized(this) { if (on) !typing.contains(user) && typing.add(user) else typing.remove(user) }
        if (changed) {
            SendbirdChat.channelHandlers().filterIsInstance<GroupChannelHandler>().forEach { it.onTypingStatusUpdated(this) }
        }
    }

    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage? {
        val sender = SendbirdChat.currentUser ?: return null.also { handler?.onResult(null, SendbirdChat.connectionRequired()) }
        val message = UserMessage(SendbirdChat.nextMessageId(), params.message, sender, System.currentTimeMillis())
        synchronized(this) { messages.add(message) }
        handler?.onResult(message, null)
        SendbirdChat.deliver(this, message)
        return message
    }

    /** The file stays where it is: the message's url points at it. */
    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage? {
        val sender = SendbirdChat.currentUser ?: return null.also { handler?.onResult(null, SendbirdChat.connectionRequired()) }
        val file = params.file ?: return null.also { handler?.onResult(null, com.sendbird.android.exception.SendbirdException("No file to send.", 800110)) }
        val name = params.fileName ?: file.name
        val type = params.mimeType ?: URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
        val size = params.fileSize ?: file.length().toInt()
        val id = SendbirdChat.nextMessageId()
        val message = FileMessage(id, file.toURI().toString(), name, type, size, sender, System.currentTimeMillis())
        synchronized(this) { messages.add(message) }
        if (handler is FileMessageWithProgressHandler) handler.onProgress(id.toInt(), size, size)
        handler?.onResult(message, null)
        SendbirdChat.deliver(this, message)
        return message
    }

    fun createPreviousMessageListQuery(params: PreviousMessageListQueryParams) = PreviousMessageListQuery(this, params)

    /** The connected user leaves; the channel stays for its other members. */
    fun leave(shouldRemoveOperatorStatus: Boolean, handler: CompletionHandler?) {
        val user = SendbirdChat.currentUser ?: return run { handler?.onResult(SendbirdChat.connectionRequired()) }
        synchronized(this) {
            memberList.remove(user)
            typing.remove(user)
        }
        handler?.onResult(null)
    }

    fun addReaction(message: BaseMessage, key: String, handler: ReactionHandler?) {
        val user = SendbirdChat.currentUser ?: return run { handler?.onResult(null, SendbirdChat.connectionRequired()) }
        message.addReaction(key, user.userId)
        val event = ReactionEvent(message.messageId, key, user.userId, System.currentTimeMillis())
        SendbirdChat.channelHandlers().forEach { it.onReactionUpdated(this, event) }
        handler?.onResult(event, null)
    }

    internal fun join(user: User) {
        synchronized(this) { if (!memberList.contains(user)) memberList.add(user) }
    }

    companion object {

        /** The channel of [channelUrl], made on the first request; the connected user is a member. */
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            val user = SendbirdChat.currentUser ?: return handler.onResult(null, SendbirdChat.connectionRequired())
            val channel = synchronized(SendbirdChat) { SendbirdChat.channels.getOrPut(channelUrl) { GroupChannel(channelUrl) } }
            channel.join(user)
            handler.onResult(channel, null)
        }

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams) = GroupChannelListQuery(params)
    }
}

/** The connected user's channels, newest first, one page of params.limit per next(). */
class GroupChannelListQuery internal constructor(private val params: GroupChannelListQueryParams) {

    var hasNext = true
        private set
    private var offset = 0

    fun next(handler: GroupChannelListQueryResultHandler) {
        val user = SendbirdChat.currentUser ?: return handler.onResult(null, SendbirdChat.connectionRequired())
        val filter = params.channelUrlsFilter
        val mine = synchronized(SendbirdChat) { SendbirdChat.channels.values.toList() }
            .filter { user in it.members }
            .filter { filter == null || it.url in filter }
            .filter { params.includeEmpty || it.lastCreatedAt() != null }
            .sortedByDescending { it.lastCreatedAt() ?: 0L }
        val page = mine.drop(offset).take(params.limit)
        offset += page.size
        hasNext = offset < mine.size
        handler.onResult(page, null)
    }

    private fun GroupChannel.lastCreatedAt() = synchronized(this) { messages.lastOrNull()?.createdAt }
}

/** Pages back through a channel's messages: each load() hands the params.limit older ones, oldest first. */
class PreviousMessageListQuery internal constructor(
    private val channel: GroupChannel,
    private val params: PreviousMessageListQueryParams
) {

    var hasMore = true
        private set
    private var loaded = 0

    fun load(handler: BaseMessagesHandler) {
        if (SendbirdChat.currentUser == null) return handler.onResult(null, SendbirdChat.connectionRequired())
        val all = synchronized(channel) { channel.messages.toList() }
        val end = all.size - loaded
        val page = all.subList(maxOf(0, end - params.limit), maxOf(0, end))
        loaded += page.size
        hasMore = loaded < all.size
        handler.onResult(page, null)
    }
}
