/*
 * Pairs a group channel with a count of its cached messages, and compares and hashes on both
 * values.
 */
package com.sendbird.android.caching

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel

class CachedBaseChannelInfo(channel: GroupChannel, val cachedMessageCount: Int) {
    /**
     * The constructor accepts only a GroupChannel, but the property exposes it as a BaseChannel.
     */
    val channel: BaseChannel = channel

    override fun toString(): String {
        // Only the channel URL is printed, not the whole channel object.
        return "CachedBaseChannelInfo(channel=${channel.url}, cachedMessageCount=$cachedMessageCount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedBaseChannelInfo) return false

        if (channel != other.channel) return false
        if (cachedMessageCount != other.cachedMessageCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + cachedMessageCount
        return result
    }
}
