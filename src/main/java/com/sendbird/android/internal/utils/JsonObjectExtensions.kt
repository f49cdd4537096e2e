/*
 * Null-tolerant helpers that read typed values out of Gson objects and write Kotlin values into
 * them. Readers chain through get, then the element converters, then an OrNull result. The
 * OrDefault and list variants are built on that result, so a missing key and a value of the wrong
 * type end the same way. Writers funnel through addIfNonNull, which recurses into collections and
 * maps through toJsonArray and toJsonObject.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.message.*
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.util.AbstractMap

/**
 * @param map Include [JsonObject.add] types
 */
internal fun JsonObject.addIfNotEmpty(key: String, map: AbstractMap<*, *>?) {
    // An empty map adds nothing, so the key stays absent instead of holding {}.
    addIf(key, map) { map != null && !map.isEmpty() }
}

internal fun JsonObject.addIfNotEmpty(key: String, collection: Collection<*>?) {
    addIf(key, collection) { collection != null && !collection.isEmpty() }
}

internal fun JsonObject.addIfNotEmpty(key: String, value: String?) {
    addIf(key, value) { value != null && value.isNotEmpty() }
}

/**
 * The predicate runs first. Even when it passes, addIfNonNull still ignores unsupported types.
 */
internal fun JsonObject.addIf(key: String, value: Any?, e: () -> Boolean) {
    if (e()) addIfNonNull(key, value)
}

/**
 * @param value Include types: [Number], [String], [Boolean], [Char], [Collection], [Map.toJsonObject], [JsonElement]
 */
internal fun JsonObject.addIfNonNull(key: String, value: Any?) {
    // Null and any type not listed add nothing and leave the key untouched.
    when (value) {
        is Number -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Boolean -> addProperty(key, value)

        is Char -> add(key, if (value == null) JsonNull.INSTANCE else JsonPrimitive(value))
        is Collection<*> -> add(key, value.toJsonArray())
        is Map<*, *> -> add(key, value.toJsonObject())
        is JsonElement -> add(key, value)
    }
}

/**
 * A missing key or a non-array value both give an empty list here.
 */
internal fun JsonObject.getAsStringList(key: String): List<String> {
    return getAsStringListOrNull(key).orEmpty()
}

internal fun JsonObject.getAsStringListOrNull(key: String): List<String>? {
    return getJsonArrayOrNull(key)?.toStringList()
}

internal fun JsonObject.getAsLongListOrNull(key: String): ArrayList<Long>? {
    // Elements for which toLongOrNull gives null are dropped. The result is copied into a mutable
    // ArrayList.
    return getJsonArrayOrNull(key)?.mapNotNull { it.toLongOrNull() }?.let {
        arrayListOf(*it.toTypedArray())
    }
}

internal fun JsonObject.getAsJsonObjectList(key: String): List<JsonObject> {
    return getAsJsonObjectListOrNull(key).orEmpty()
}

internal fun JsonObject.getAsJsonObjectListOrNull(key: String): ArrayList<JsonObject>? {
    return getJsonArrayOrNull(key)?.mapNotNull { it.toJsonObjectOrNull() }?.let {
        arrayListOf(*it.toTypedArray())
    }
}

internal fun JsonObject.getStringOrNull(key: String): String? {
    return get(key)?.toStringOrNull()
}

internal fun JsonObject.getStringOrDefault(key: String, default: String) = getStringOrNull(key) ?: default

/**
 * The key defaults to channel_url. The call throws SendbirdMalformedDataException when the value
 * is missing or cannot be read as a string.
 */
internal fun JsonObject.getStringOrThrow(key: String = "channel_url") =
    getStringOrNull(key) ?: throw SendbirdMalformedDataException("Expected String value with key=$key in $this.")

/**
 * Gson's asFloat throws for objects, arrays and unparsable strings. Those cases are logged and
 * become null.
 */
internal fun JsonObject.getFloatOrNull(key: String): Float? {
    return get(key)?.let {
        try {
            it.asFloat
        } catch (e: Exception) {
            Logger.dev("Expected [${Float::class}] value in $it.")
            null
        }
    }
}

/**
 * Gson parses a non-boolean primitive with Boolean.parseBoolean, so "yes" or 1 gives false rather
 * than null. Only objects, arrays and JsonNull reach the catch.
 */
internal fun JsonObject.getBooleanOrNull(key: String): Boolean? {
    return get(key)?.let {
        try {
            it.asBoolean
        } catch (e: Exception) {
            Logger.dev("Expected [${Boolean::class}] value in $it.")
            null
        }
    }
}

internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? {
    return get(key)?.toJsonObjectOrNull()
}

/**
 * The default is returned both for a missing key and for a value that is not an object.
 */
internal fun JsonObject.getJsonObjectOrDefault(key: String, default: JsonObject): JsonObject {
    return getJsonObjectOrNull(key) ?: default
}

internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? {
    return get(key)?.toJsonArrayOrNull()
}

internal fun JsonObject.getIntOrNull(key: String): Int? {
    return get(key)?.toIntOrNull()
}

internal fun JsonObject.getIntOrDefault(key: String, default: Int) = getIntOrNull(key) ?: default

internal fun JsonObject.getLongOrNull(key: String): Long? {
    return get(key)?.toLongOrNull()
}

/**
 * The default also covers values that toLongOrNull rejects, not only absent keys.
 */
internal fun JsonObject.getLongOrDefault(key: String, default: Long) = getLongOrNull(key) ?: default

internal fun JsonObject.getBooleanOrDefault(key: String, default: Boolean) = getBooleanOrNull(key) ?: default

/**
 * Keeps the object's entry order. Entries whose value toStringOrNull rejects are handed to
 * putIfNonNull with null.
 */
internal fun JsonObject.toStringMap(): LinkedHashMap<String, String> {
    val output = linkedMapOf<String, String>()
    entrySet().forEach { (key, value) ->
        output.putIfNonNull(key, value.toStringOrNull())
    }
    return output
}

internal fun JsonObject.toLongMap(): LinkedHashMap<String, Long> {
    val output = linkedMapOf<String, Long>()
    entrySet().forEach { (key, value) ->
        output.putIfNonNull(key, value.toLongOrNull())
    }
    return output
}

internal fun JsonObject.toIntMap(): LinkedHashMap<String, Int> {
    val output = linkedMapOf<String, Int>()
    entrySet().forEach { (key, value) ->
        output.putIfNonNull(key, value.toIntOrNull())
    }
    return output
}

internal fun JsonObject.toJsonArrayMap(): LinkedHashMap<String, JsonArray> {
    val output = linkedMapOf<String, JsonArray>()
    entrySet().forEach { (key, value) ->
        output.putIfNonNull(key, value.toJsonArrayOrNull())
    }
    return output
}

/**
 * Copies every entry through putIfNonNull, keeping the object's order.
 */
internal fun JsonObject.toJsonElementMap(): LinkedHashMap<String, JsonElement> {
    val output = linkedMapOf<String, JsonElement>()
    entrySet().forEach { (key, value) ->
        output.putIfNonNull(key, value)
    }
    return output
}

/**
 * Gives null for malformed text and also for valid JSON that is not an object, e.g. "[1,2]".
 */
internal fun String.parseAsJsonObject(): JsonObject? = try {
    JsonParser.parseString(this).asJsonObject
} catch (e: Exception) {
    null
}

/**
 * @receiver Keys are converted with toString(), values are [addIfNonNull] types.
 */
internal fun Map<*, *>.toJsonObject(): JsonObject {
    val payload = JsonObject()
    entries.forEach {
        // Keys pass through toString, so a null key becomes "null", and keys 1 and "1" collide,
        // with the later entry winning.
        payload.addIfNonNull(it.key.toString(), it.value)
    }
    return payload
}
