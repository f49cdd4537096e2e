/*
 * Turns a Gson tree into plain Kotlin maps, lists, booleans, numbers, strings and a null marker by
 * walking it recursively; serializing hands the map straight back to the Gson context.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.io.Serializable
import java.lang.reflect.Type

import unnamed.SerializableNull

internal class MapDeserializer : JsonDeserializer<Map<*, *>>, JsonSerializer<Map<*, *>> {
    /**
     * The cast fails with ClassCastException unless the top-level JSON is an object.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Map<*, *> = convertElement(json) as Map<*, *>

    override fun serialize(
        src: Map<*, *>,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement =
        context.serialize(src)

    private companion object {
        fun convertElement(el: JsonElement): Serializable = when {
            el.isJsonObject -> el.asJsonObject.entrySet().associate {
                it.key to convertElement(
                    it.value
                )
            }

            el.isJsonArray -> el.asJsonArray.map { convertElement(it) }
            el.isJsonPrimitive -> el.asJsonPrimitive.run {
                when {
                    isBoolean -> asBoolean
                    isNumber -> asNumber.run {
                        // Whole numbers become Long and others Double: 3.0 gives 3L, while 2.5
                        // stays 2.5.
                        if (toLong().toDouble() == toDouble()) toLong() else toDouble()
                    }

                    else -> asString
                }
            }

            // JSON null becomes the SerializableNull marker so every converted value is non-null.
            el.isJsonNull -> SerializableNull
            // Any other element type is treated like JSON null.
            else -> SerializableNull
        } as Serializable
    }
}
