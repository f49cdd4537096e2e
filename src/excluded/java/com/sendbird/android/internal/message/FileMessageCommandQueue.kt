/*
 * Sends file messages one at a time per channel, in the order they were queued. enqueue appends an
 * Item to the channel's queue and calls sendFileMessageWithOrder. That method takes the head item
 * only when its command is set and no send for that channel is in flight, attaches an optional API
 * fallback, and sends it through the channel manager's request queue. A successful reply becomes a
 * file message that refreshes the current user, the sender's member entry, the last message and
 * the cache, then reaches the item's handler through onSent. onSent clears the channel's in-flight
 * flag and calls sendFileMessageWithOrder again, which drains the queue item by item.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.Logger.dev
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.ResponseHandler
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.SendingStatus
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

internal class FileMessageCommandQueue(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager
) {
    /**
     * Per-channel FIFO of pending items, keyed by the channel object; each queue also serves as
     * its own lock for compound operations.
     */
    private val sendingFileMessagesMap = ConcurrentHashMap<BaseChannel, ConcurrentLinkedQueue<Item<*>>>()
    /**
     * True while one item of that channel has been taken off its queue and is awaiting a response;
     * absent or false means the next item may be sent.
     */
    private val isSendingFileMessageMap = ConcurrentHashMap<BaseChannel, Boolean>()

    internal fun enqueue(channel: BaseChannel, item: Item<*>) {
        dev("enqueue(channelUrl: ${channel.url}, item: $item)")
        // getOrPut on the concurrent map creates the queue once per channel; the lock below guards
        // the add against a concurrent peek-and-remove.
        val sendingFileMessageItemQueue = sendingFileMessagesMap.getOrPut(channel) { ConcurrentLinkedQueue() }
        synchronized(sendingFileMessageItemQueue) {
            sendingFileMessageItemQueue.add(item)
        }
        // Tries to send at once; if a send is in flight or the head item's command is still null,
        // this call returns without sending.
        sendFileMessageWithOrder(channel)
    }

    internal fun remove(channel: BaseChannel, item: Item<*>) {
        dev("remove(channelUrl: ${channel.url}, item: $item)")
        // With no queue for the channel this does nothing; it neither changes the in-flight flag
        // nor starts the next send.
        sendingFileMessagesMap[channel]?.let {
            synchronized(it) {
                it.remove(item)
            }
        }
    }

    @Synchronized
    @Suppress("LongMethod")
    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        if (isSendingFileMessageMap[channel] == true) {
            dev("sendFileMessageWithOrder: return early because it's already sending")
            return
        }
        isSendingFileMessageMap[channel] = true
        val sendFileMessageItemQueue = sendingFileMessagesMap[channel]
        if (sendFileMessageItemQueue == null) {
            dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
            return
        }
        // peek and remove run under the queue's lock, the same one enqueue and remove use, so the
        // item returned is the one that was at the head.
        val item = synchronized(sendFileMessageItemQueue) {
            val item = sendFileMessageItemQueue.peek()
            dev("sendFileMessageWithOrder: peeked: $item, ${item?.let { "reqId=${it.sendFileMessageData.pendingMessage.requestId}, Ready=${it.command != null}" }}")
            // A head item whose command is null blocks the whole channel even if later items are
            // ready, which keeps sends in queue order; the flag is reset so a later call can
            // retry. Example: with A (command null) then B (ready) queued, nothing is sent until
            // A's command is set and this method runs again.
            if (item?.command == null) {
                dev("sendFileMessageWithOrder: command is null. waiting for upload to complete. $item")
                isSendingFileMessageMap[channel] = false
                return
            }
            sendFileMessageItemQueue.remove(item)
            item
        }

        val command = item.command ?: return
        // Runs the item's handler first, then clears the flag before recursing; without clearing
        // it the recursive call would return early and the queue would stall.
        val onSent = { result: Either<BaseFileMessage, SendbirdException>, fromFallbackApi: Boolean ->
            dev("sendFileMessageWithOrder: onSent $result, fromApi=$fromFallbackApi")
            item.handler(result, fromFallbackApi)
            isSendingFileMessageMap[channel] = false
            sendFileMessageWithOrder(channel)
        }

        // Only when useFallbackApi is set does the command get a handler that resends it as an API
        // request; the request blocks on get(), any exception thrown there becomes a
        // SendbirdException, and a successful JSON body is wrapped as a ReceivedFileMessageCommand
        // of type FILE.
        val fallbackHandler = if (item.useFallbackApi) {
            val isOpenChannel = item.sendFileMessageData.channel is OpenChannel
            // Sends the file message as an API request instead of the websocket command.
            val sendByApi = {
                val request = command.toSendFileMessageRequest(context.currentUser, isOpenChannel)
                val response = try {
                    context.requestQueue.send(request, request.requestId).get()
                } catch (e: Exception) {
                    throw SendbirdException(cause = e)
                }
                when (response) {
                    is Response.Success -> ReceivedFileMessageCommand(
                        CommandType.FILE,
                        (response.value as JsonObject).toString(),
                        true
                    )

                    is Response.Failure -> throw response.e
                }
            }
            sendByApi
        } else {
            null
        }
        // Assigned on every send, so a command sent without the fallback has any earlier handler
        // cleared to null.
        command.fallbackApiHandler = fallbackHandler

        channelManager.requestQueue.send(true, command, ResponseHandler { sendResponse ->
            if (sendResponse is Response.Success || sendResponse is Response.Failure) {
                when (sendResponse) {
                    is Response.Success -> {
                        when (val value = sendResponse.value) {
                            is ReceivedNewMessageCommand -> {
                                try {
                                    dev("handleNewMessageSent(command: $value, channel: ${channel.summarizedToString()})")
                                    val message = MessageFactory.createMessage(channelManager.context, channelManager, value)
                                    // A reply that does not build a BaseFileMessage is logged and
                                    // thrown as a malformed-data error.
                                    if (message !is BaseFileMessage) {
                                        val e = SendbirdMalformedDataException(
                                            "Failed to create BaseMessage in handleNewMessageResponse() with command [${value.payload}]"
                                        )
                                        Logger.w(e.message)
                                        throw e
                                    }
                                    val currentUser = channelManager.context.currentUser
                                    // When the current user sent the message, the current user's
                                    // properties are refreshed from the sender data in the reply.
                                    if (BaseMessage.belongsTo(message, currentUser)) {
                                        val sender = message._sender
                                        if (sender != null && currentUser != null) {
                                            currentUser.updateProperties(sender)
                                        }
                                    }
                                    if (channel is GroupChannel || channel is FeedChannel) {
                                        val lastMessageUpdated = channel.eitherGroupOrFeed { groupChannel ->
                                            val sender = message._sender
                                            val member = groupChannel.getMember(sender?.userId)
                                            if (sender != null && member != null) {
                                                member.updateProperties(sender)
                                            }
                                            // An exclusive channel that refuses this message as
                                            // last message short-circuits to false without calling
                                            // setLastMessageByCreatedAt, e.g. isExclusive=true and
                                            // canUpdateLastMessageTo=false gives !(true && true) =
                                            // false; otherwise the result is whatever
                                            // setLastMessageByCreatedAt returns.
                                            val updated = !(groupChannel.isExclusive && !groupChannel.canUpdateLastMessageTo(message)) &&
                                                groupChannel.setLastMessageByCreatedAt(message)
                                            if (updated) {
                                                channelManager.upsertChannel(channel)
                                            }
                                            // The message is written to the cache whether or not
                                            // the last message changed.
                                            channelManager.channelCacheManager.upsertMessagesAndNotify(channel, listOf(message))
                                            updated
                                        }
                                        // Compared with == true because the block's result is
                                        // nullable; onChannelChanged is broadcast only when the
                                        // last message actually changed.
                                        if (lastMessageUpdated == true) {
                                            channelManager.broadcast({ onChannelChanged(channel) }, true)
                                        }
                                    }
                                    Response.Success(message).also { res ->
                                        val fromFallbackApi = value.fromFallbackApi
                                        dev("send command result: $res, fromFallbackApi: $fromFallbackApi")
                                        // The status is set to SUCCEEDED before onSent so the
                                        // handler sees the final state.
                                        res.value.sendingStatus = SendingStatus.SUCCEEDED
                                        onSent(Either.Left(res.value), fromFallbackApi)
                                    }
                                } catch (e: SendbirdException) {
                                    Response.Failure<BaseFileMessage>(e).also { res ->
                                        val fromFallbackApi = value.fromFallbackApi
                                        dev("send command result: $res, fromFallbackApi: $fromFallbackApi")
                                        onSent(Either.Right(res.e), fromFallbackApi)
                                    }
                                }
                            }
                            else -> {
                                // Any other reply type is reported as a failure that names both
                                // the sent payload and the received value.
                                SendbirdMalformedDataException(
                                    "Failed to parse response in sendMessage(). sendCommand=${command.payload}, received=$value"
                                ).also {
                                    Logger.w(it.message)
                                    Response.Failure<BaseFileMessage>(it).also { res ->
                                        val fromFallbackApi = false
                                        dev("send command result: $res, fromFallbackApi: $fromFallbackApi")
                                        onSent(Either.Right(res.e), fromFallbackApi)
                                    }
                                }
                            }
                        }
                    }
                    is Response.Failure -> {
                        // Failures keep their own fromFallbackApi flag and reach the handler as
                        // Either.Right.
                        val fromFallbackApi = sendResponse.fromFallbackApi
                        dev("send command result: $sendResponse, fromFallbackApi: $fromFallbackApi")
                        when (sendResponse) {
                            is Response.Success -> {
                                val messageProxy = sendResponse.value as BaseFileMessage
                                messageProxy.sendingStatus = SendingStatus.SUCCEEDED
                                onSent(Either.Left(messageProxy), fromFallbackApi)
                            }
                            is Response.Failure -> {
                                onSent(Either.Right(sendResponse.e), fromFallbackApi)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * One queued send: the send data, whether an API fallback is attached, the command (null until
     * ready), and the handler that receives the result and the fromFallbackApi flag.
     */
    class Item<T : BaseFileMessage>(
        val sendFileMessageData: FileMessageBaseData<T>,
        val useFallbackApi: Boolean,
        var command: SendFileMessageCommand?,
        val handler: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        /**
         * Equality compares all four fields, so remove() on the queue matches only an item with
         * the same data, flag, command and handler.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item<*>) return false

            if (sendFileMessageData != other.sendFileMessageData) return false
            if (useFallbackApi != other.useFallbackApi) return false
            if (command != other.command) return false
            if (handler != other.handler) return false
            return true
        }

        /**
         * Combines the same four fields as equals with the usual 31 multiplier, so equal items
         * hash equally; a null command contributes 0.
         */
        override fun hashCode(): Int {
            var result = sendFileMessageData.hashCode()
            result = 31 * result + (if (useFallbackApi) 1 else 0)
            result = 31 * result + (command?.hashCode() ?: 0)
            result = 31 * result + handler.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(requestId=${sendFileMessageData.pendingMessage.requestId}, useFallbackApi=$useFallbackApi, command=$command)"
        }
    }
}
