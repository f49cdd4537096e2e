/*
 * Parses notification settings from a JSON object once at construction, records a cache preference
 * when notifications are enabled, and writes the fields back to JSON with toJson.
 */
package com.sendbird.android

import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toStringMap
import com.google.gson.JsonObject

internal class NotificationInfo(obj: JsonObject) {
    private val isEnabled: Boolean = obj.getBooleanOrDefault("enabled", false)
    /**
     * A missing "feed_channels" key falls back to an empty object, so this map is empty rather
     * than null.
     */
    private val feedChannels: Map<String, String> = obj.getJsonObjectOrDefault("feed_channels", JsonObject()).toStringMap()
    private val templateListToken: String? = obj.getStringOrNull("template_list_token")
    private val settingsUpdatedAt: Long = obj.getLongOrDefault("settings_updated_at", 0L)

    init {
        // The preference is only ever set to true here, so a disabled object leaves any earlier
        // value in place.
        if (isEnabled) {
            LocalCachePrefs.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true)
        }
    }

    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("enabled", isEnabled)
            // An empty map or a null token is left out of the output, so re-parsing the output
            // yields the same defaults.
            addIfNotEmpty("feed_channels", feedChannels)
            addIfNonNull("template_list_token", templateListToken)
            addProperty("settings_updated_at", settingsUpdatedAt)
        }
    }

    override fun toString(): String {
        return "NotificationInfo(isEnabled=$isEnabled, feedChannels=$feedChannels, templateListToken=$templateListToken, settingsUpdatedAt=$settingsUpdatedAt)"
    }
}
