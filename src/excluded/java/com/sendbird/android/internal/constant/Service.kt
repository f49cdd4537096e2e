/*
 * Enumerates services, each with a string value and a weight, and maps a string back to its
 * service.
 */
package com.sendbird.android.internal.constant

import unnamed.StringUtils

internal enum class Service(
    val value: String,
    val weight: Int
) {
    Chat("chat", 1_000),
    Feed("feed", 900),
    ChatApi("chat_api", 900);

    companion object {
        @JvmField
        val all: List<Service> = values().toList()

        /**
         * Returns null when no value matches.
         */
        fun from(value: String): Service? = values().find { StringUtils.isEqual(it.value, value) }
    }
}
