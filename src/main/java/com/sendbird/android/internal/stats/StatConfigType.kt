/*
 * Names the stat config groups, and value keys the server-sent configs.
 */
package com.sendbird.android.internal.stats

internal enum class StatConfigType(
    val value: String,
) {
    DEFAULT("default"),
    DAILY("daily"),
    REALTIME("realtime"),
    ;

    companion object
}
