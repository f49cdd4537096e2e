/*
 * Carries one channel-list page: upserted channel URLs, next token, and whether more pages follow.
 */
package com.sendbird.android.internal.caching.sync

internal data class ChannelSyncResult(
    val urlList: List<String>,
    val token: String,
    private val hasNext: Boolean,
)
