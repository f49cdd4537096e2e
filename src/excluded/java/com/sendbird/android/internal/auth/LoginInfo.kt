/*
 * Turns one login response JSON object into typed session data: the user, session keys, connection
 * and app settings, device-token deletion time, enabled services and per-name stat settings. Every
 * property is computed once at construction from the same json, so later changes to that object do
 * not change these values.
 */
package com.sendbird.android.internal.auth

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.EnumValidator
import com.sendbird.android.internal.network.connection.ConnectionConfig
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getIntOrDefault
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject
import com.sendbird.android.user.User
import java.util.concurrent.TimeUnit

internal data class LoginInfo(
    private val context: SendbirdContext,
    val json: JsonObject
) {
    val user: User = User(context, json)
    val sessionKey: String? = json.getStringOrNull("key")
    val eKey: String? = json.getStringOrNull("ekey")
    val newKey: String? = json.getStringOrNull("new_key")
    val connectionConfig = ConnectionConfig(json)
    val appInfo = AppInfo(json)
    /**
     * 0 when the field is absent.
     */
    val deviceTokenLastDeletedAt: Long = json.getLongOrDefault("device_token_last_deleted_at", 0)
    /**
     * Each name goes through Service::from, and names it returns null for are dropped, so the list
     * can be shorter than the JSON array.
     */
    val services = json.getAsStringList("services").mapNotNullTo(ArrayList(), Service::from)
    /**
     * One StatConfig per key of log_publish_config, and an empty map when the object is absent. A
     * value that toJsonObjectOrNull cannot turn into an object is replaced by an empty object, so
     * every field falls back to its default.
     */
    val statConfigs: Map<String, StatConfig> = json.getJsonObjectOrNull("log_publish_config")?.entrySet()?.associateBy(
        keySelector = { (key, _) -> key },
        valueTransform = { (_, value) ->
            (EnumValidator.toJsonObjectOrNull(value) ?: JsonObject()).let {
                // Defaults are minInterval 3 h = 10800 s and requestDelay 3 min = 180 s, both in
                // seconds.
                StatConfig(
                    minCount = it.getIntOrDefault("min_stat_count", 100),
                    minInterval = it.getLongOrDefault("min_interval", TimeUnit.HOURS.toSeconds(3)),
                    maxCount = it.getIntOrDefault("max_stat_count_per_request", 1000),
                    lowerThreshold = it.getIntOrDefault("lower_threshold", 10),
                    requestDelay = it.getLongOrDefault("request_delay_range", TimeUnit.MINUTES.toSeconds(3))
                )
            }
        }
    ) ?: emptyMap()
}
