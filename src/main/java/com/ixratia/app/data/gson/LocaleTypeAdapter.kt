/*
 * Gson adapter writing a Locale as its lowercased language tag and reading it back, with null
 * passed through both ways.
 */
package com.ixratia.app.data.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale

object LocaleTypeAdapter : TypeAdapter<Locale>() {
    override fun write(writer: JsonWriter, value: Locale?) {
        // Lowercasing under English keeps output independent of the device locale, e.g. en-US
        // becomes en-us.
        value?.let { writer.value(it.toLanguageTag().lowercase(Locale.ENGLISH)) }
            ?: writer.nullValue()
    }

    override fun read(reader: JsonReader): Locale? =
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else {
            Locale.forLanguageTag(reader.nextString())
        }
}
