package com.sendbird.android.internal.utils

import com.sendbird.android.internal.message.EnumValidator
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement

/**
 * @receiver Include types: [Char], [String], [Number], [Boolean], [JsonElement]
 */
internal fun Collection<*>.toJsonArray(): JsonArray {
    val array = JsonArray()
    // Elements of any other type, including null, are dropped silently, so the array can be
    // shorter than the collection.
    forEach { value ->
        when (value) {
            is Char -> array.add(value)
            is String -> array.add(value)
            is Number -> array.add(value)
            is Boolean -> array.add(value)
            is JsonElement -> array.add(value)
        }
    }
    return array
}

/**
 * Results are appended to output, which is also returned. Elements for which
 * EnumValidator.toStringOrNull gives null are skipped.
 */
internal fun JsonArray.toStringList(output: ArrayList<String> = arrayListOf()): List<String> {
    forEach { element ->
        EnumValidator.toStringOrNull(element)?.let(output::add)
    }
    return output
}
