/*
 * Extension functions that read a Gson JsonElement as an Int, Long, String, JsonObject or
 * JsonArray. When the element has a different shape, each one logs a dev message and returns null
 * instead of throwing. A final helper logs an element and serializes it into an OkHttp JSON
 * request body.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.MIME_JSON
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.RequestBody

internal fun JsonElement.toIntOrNull(): Int? {
    return try {
        // For example, a string primitive "abc" makes asInt throw; the catch turns that into null.
        asInt
    } catch (e: Exception) {
        Logger.dev("Expected [${Int::class}] value in $this.")
        null
    }
}

internal fun JsonElement.toLongOrNull(): Long? {
    return try {
        asLong
    } catch (e: Exception) {
        Logger.dev("Expected [${Long::class}] value in $this.")
        null
    }
}

internal fun JsonElement.toStringOrNull(): String? {
    return try {
        asString
    } catch (e: Exception) {
        Logger.dev("Expected [${String::class}] value in $this.")
        null
    }
}

internal fun JsonElement.toJsonObjectOrNull(): JsonObject? {
    return try {
        // A primitive, array or JsonNull makes asJsonObject throw, which this catch maps to null.
        asJsonObject
    } catch (e: Exception) {
        Logger.dev("Expected [${JsonObject::class}] value in $this.")
        null
    }
}

internal fun JsonElement.toJsonArrayOrNull(): JsonArray? {
    return try {
        asJsonArray
    } catch (e: Exception) {
        Logger.dev("Expected [${JsonArray::class}] value in $this.")
        null
    }
}

// Logs json object before conversion to RequestBody
internal fun JsonElement.toRequestBody(): RequestBody {
    Logger.dev("Request body: $this")
    // The element is serialized with the shared Gson instance and sent with MIME_JSON as the media
    // type.
    return RequestBody.create(MIME_JSON, GsonHolder.gson.toJson(this))
}
