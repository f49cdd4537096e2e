/*
 * Holds one change-log page: updated channels and their URLs, deleted URLs, whether more pages
 * exist, and the next token.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.GroupChannel

internal data class ChannelChangeLogsResult(
    private val updatedChannels: List<GroupChannel>,
    val updatedChannelUrls: List<String>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?,
)
