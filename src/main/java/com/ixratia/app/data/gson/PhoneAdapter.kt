/*
 * Gson adapter storing a PhoneNumber as the string from its serialize() and rebuilding it through
 * the PhoneNumber constructor, with JSON null read and written as null.
 */
package com.ixratia.app.data.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import unnamed.PhoneNumber

object PhoneAdapter : TypeAdapter<PhoneNumber>() {
    override fun write(out: JsonWriter, value: PhoneNumber?) {
        value?.let { out.value(it.serialize()) } ?: out.nullValue()
    }

    override fun read(reader: JsonReader): PhoneNumber? =
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        }
        else reader.nextString().let(::PhoneNumber)
}
