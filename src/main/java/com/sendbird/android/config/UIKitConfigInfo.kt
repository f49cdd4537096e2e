/*
 * Keeps only last_updated_at, using 0 when the object is null or the key is missing, and writes it
 * back.
 */
package com.sendbird.android.config

import com.sendbird.android.internal.utils.getLongOrDefault
import com.google.gson.JsonObject

internal class UIKitConfigInfo(obj: JsonObject?) {
    private val lastUpdatedAt = obj?.getLongOrDefault("last_updated_at", 0) ?: 0

    internal fun toJson() = JsonObject().apply {
        addProperty("last_updated_at", lastUpdatedAt)
    }
}
