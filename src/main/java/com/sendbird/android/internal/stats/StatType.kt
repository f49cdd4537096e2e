/*
 * Lists the stat kinds the SDK records. Each one pairs its wire name with the config group that
 * governs its upload and an external flag. Each SerializedName equals the entry's value, so Gson
 * writes the same string that from() matches.
 */
package com.sendbird.android.internal.stats

import com.google.gson.annotations.SerializedName

/**
 * Internally used from [BaseStat].
 */
internal enum class StatType(
    val value: String,
    val statConfigType: StatConfigType,
    val isExternal: Boolean,
) {
    @SerializedName("api:result")
    API_RESULT(
        value = "api:result",
        statConfigType = StatConfigType.DEFAULT,
        isExternal = false,
    ),

    @SerializedName("ws:connect")
    WS_CONNECT(
        value = "ws:connect",
        statConfigType = StatConfigType.DEFAULT,
        isExternal = false,
    ),

    @SerializedName("feature:local_cache")
    FEATURE_LOCAL_CACHE(
        value = "feature:local_cache",
        statConfigType = StatConfigType.DAILY,
        isExternal = false,
    ),

    @SerializedName("feature:local_cache_event")
    FEATURE_LOCAL_CACHE_EVENT(
        value = "feature:local_cache_event",
        statConfigType = StatConfigType.DEFAULT,
        isExternal = false,
    ),

    /**
     * The only external type, and the only one in the REALTIME group.
     */
    @SerializedName("noti:stats")
    NOTIFICATION_STATS(
        value = "noti:stats",
        statConfigType = StatConfigType.REALTIME,
        isExternal = true,
    ),
    ;

    companion object {
        /**
         * Returns null for a null or unmatched value, and matching is exact and case-sensitive.
         */
        internal fun from(value: String?) = entries.find { it.value == value }
    }
}
