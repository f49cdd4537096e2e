/*
 * Runs a block on the group channel behind a group or feed channel, and returns null for other
 * types.
 */
package com.sendbird.android.channel

internal inline fun <T> BaseChannel.eitherGroupOrFeed(
    block: (GroupChannel) -> T
): T? {
    return when (this.channelType) {
        ChannelType.GROUP -> block(this as GroupChannel)
        ChannelType.FEED -> block((this as FeedChannel).groupChannel)
        else -> null
    }
}
