/*
 * Pairs a session key with its services and converts both to and from a JSON object that stores
 * the services as one comma-joined string of their values.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

internal class SessionKeyInfo(
    val sessionKey: String,
    val services: List<Service>,
) {
    fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("session_key", sessionKey)
        json.addProperty("services", services.joinToString(",") { it.value })
        return json
    }

    companion object {
        fun fromJson(json: JsonObject): SessionKeyInfo? {
            val sessionKey = json.getStringOrNull("session_key")
            val servicesJoined = json.getStringOrNull("services")
            // Entries for which Service.from gives null are dropped. If either property is
            // missing, fromJson returns null rather than a partial object.
            val services = servicesJoined?.split(",")?.mapNotNull { Service.from(it) }

            return if (sessionKey != null && services != null) SessionKeyInfo(sessionKey, services) else null
        }
    }
}
