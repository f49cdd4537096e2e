/*
 * Converts between Kotlin collections and Gson arrays of simple values.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.message.*
import com.google.gson.JsonArray
import com.google.gson.JsonElement

/**
 * @receiver Include types: [Char], [String], [Number], [Boolean], [JsonElement]
 */
internal fun Collection<*>.toJsonArray(): JsonArray {
    val array = JsonArray()
    // Nulls and any value not matched below are skipped silently, so the array can be shorter than
    // the collection.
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
 * Appends to the given output list, which is a new list by default, and drops elements for which
 * toStringOrNull gives null.
 */
internal fun JsonArray.toStringList(output: ArrayList<String> = arrayListOf()): List<String> {
    forEach { element ->
        element.toStringOrNull()?.let(output::add)
    }
    return output
}
