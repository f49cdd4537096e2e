// Stand-in for the chat SDK (com.sendbird.android), which no registry serves: the result and event handlers that the
// app's chat code passes to SendbirdChat and the channels. Only the members the first commit calls or implements.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.UserMessage
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User

interface InitResultHandler {
    fun onInitFailed(e: SendbirdException)
    fun onInitSucceed() {}
}

fun interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}

interface ConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}

fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}

/** Events of the channels; messages of other members reach onMessageReceived. */
abstract class BaseChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}
}

abstract class GroupChannelHandler : BaseChannelHandler() {
    open fun onTypingStatusUpdated(channel: GroupChannel) {}
}

fun interface GroupChannelCallbackHandler {
    fun onResult(channel: GroupChannel?, e: SendbirdException?)
}

fun interface GroupChannelListQueryResultHandler {
    fun onResult(channels: List<GroupChannel>?, e: SendbirdException?)
}

fun interface BaseMessagesHandler {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}

fun interface UserMessageHandler {
    fun onResult(message: UserMessage?, e: SendbirdException?)
}

fun interface FileMessageHandler {
    fun onResult(message: FileMessage?, e: SendbirdException?)
}

/** Told how far the upload has gone before the result. */
interface FileMessageWithProgressHandler : FileMessageHandler {
    fun onProgress(requestId: Int, bytesSent: Int, totalBytes: Int)
}

fun interface ReactionHandler {
    fun onResult(reactionEvent: ReactionEvent?, e: SendbirdException?)
}

fun interface PushRequestCompleteHandler {
    fun onComplete(status: PushTokenRegistrationStatus, e: SendbirdException?)
}
