/*
 * Bundles a group channel with the list order, an optional comparison baseline, paging and
 * emptiness flags, and two caller-supplied predicates for list membership and containment.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder

internal data class GroupChannelSortData(
    val order: GroupChannelListQueryOrder,
    val channel: GroupChannel,
    val baseValue: GroupChannelSortComparisonData?,
    val hasMore: Boolean,
    val listEmpty: Boolean,
    val channelBelongsTo: (GroupChannel) -> Boolean,
    val containsChannel: (GroupChannel) -> Boolean
) {
    /**
     * Prints the channel only by URL and name, and the two function fields by their default lambda
     * form, not by any result.
     */
    override fun toString(): String {
        return "GroupChannelSortData(" +
            "order=${order}, channel=${channel.url} / ${channel.name}, " +
            "baseValue=$baseValue, hasMore=$hasMore, listEmpty=$listEmpty, " +
            "channelBelongsTo=$channelBelongsTo, containsChannel=$containsChannel)"
    }
}
