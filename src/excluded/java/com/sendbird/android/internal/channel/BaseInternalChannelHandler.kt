/*
 * Declares the internal callbacks a channel handler receives for a cancelled local message, an
 * upserted local message and a changed message offset timestamp.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage

internal interface BaseInternalChannelHandler {
    fun onLocalMessageCancelled(message: BaseMessage?)
    fun onLocalMessageUpserted(upsertResult: MessageUpsertResult)
    fun onMessageOffsetTimestampChanged(channel: BaseChannel)
}
