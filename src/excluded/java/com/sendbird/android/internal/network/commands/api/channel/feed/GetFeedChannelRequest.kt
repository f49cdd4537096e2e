/*
 * Builds a GET request that fetches one group channel marked as a feed channel, asking for
 * membership, read-receipt and delivery-receipt data. The URL is the group channel endpoint with
 * the encoded channel URL filled in, and the ultra-light flag both picks the URL variant and turns
 * logging off.
 */
package com.sendbird.android.internal.network.commands.api.channel.feed

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User

internal class GetFeedChannelRequest(
    channelUrl: String,
    isUltraLight: Boolean
) : GetRequest {
    override val waitUntilConnected: Boolean = true
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val autoRefreshSession: Boolean = true
    override val isCurrentUserRequired: Boolean = false
    override val isSessionKeyRequired: Boolean = true
    override val currentUser: User? = null
    override val customHeader: Map<String, String> = emptyMap()
    override val paramsWithListValue: Map<String, Collection<String>> = emptyMap()

    /**
     * A getter, so each read builds a new insertion-ordered map holding the same four flags.
     */
    override val params: Map<String, String>
        get() = linkedMapOf(
            "member" to "true",
            "show_read_receipt" to "true",
            "show_delivery_receipt" to "true",
            "is_feed_channel" to "true"
        )

    override val url: String = API.GROUPCHANNELS_CHANNELURL.url(isUltraLight)
        .format(channelUrl.urlEncodeUtf8())

    override val logEnabled: Boolean = !isUltraLight
}
