/*
 * Holds a group channel's creation time, last message, name and URL for comparing channels when
 * sorting.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.message.BaseMessage

internal data class GroupChannelSortComparisonData(
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String
) {
    /**
     * A null last message prints as null through the safe call.
     */
    override fun toString(): String {
        return "GroupChannelSortData(" +
            "createdAt=$createdAt, lastMessage=${lastMessage?.summarizedToString()}, name='$name', url='$url')"
    }
}
