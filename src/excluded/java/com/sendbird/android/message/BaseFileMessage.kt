package com.sendbird.android.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.google.gson.JsonObject
import com.sendbird.android.user.Sender

/**
 * A base class for file messages.
 */
abstract class BaseFileMessage : BaseMessage {

    /**
     * Builds a message from the given fields rather than a server payload; every argument is
     * passed unchanged to BaseMessage.
     */
    internal constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        reqId: String,
        createdAt: Long,
        sender: Sender,
        sendingStatus: SendingStatus
    ) : super(
        context,
        channelManager,
        channel,
        reqId,
        createdAt,
        sender,
        sendingStatus
    )

    /**
     * Builds a message from a JSON payload; all parsing of the shared fields is left to
     * BaseMessage.
     */
    internal constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        obj: JsonObject
    ) : super(context, channelManager, obj)

    /**
     * Returns the request ID of the message.
     *
     * @return The request ID of the message.
     */
    override val requestId: String get() = reqId
}
