/*
 * Adapts the public feed channel handler to the internal handler interface by answering all three
 * internal callbacks with no-ops.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.FeedChannelHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage

internal abstract class InternalFeedChannelHandler : FeedChannelHandler(), BaseInternalChannelHandler {
    /**
     * Final, so subclasses cannot take over these three internal callbacks.
     */
    final override fun onLocalMessageCancelled(message: BaseMessage?) = Unit
    final override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) = Unit
    final override fun onMessageOffsetTimestampChanged(channel: BaseChannel) = Unit
}
