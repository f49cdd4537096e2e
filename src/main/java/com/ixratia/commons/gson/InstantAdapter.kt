/*
 * Stores an Instant as the ISO-8601 UTC text from toString and reads it back with Instant.parse,
 * turning unparseable text into a JsonParseException that keeps the text and cause.
 */
package com.ixratia.commons.gson

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.Instant
import java.time.format.DateTimeParseException

object InstantAdapter: TypeAdapter<Instant>() {

    override fun write(out: JsonWriter, value: Instant) {
        out.value(value.toString())
    }

    override fun read(reader: JsonReader): Instant {
        // nextString throws on a JSON null token, so null handling is left to whatever wraps this
        // adapter.
        val json = reader.nextString()
        try {
            return Instant.parse(json)
        } catch (e: DateTimeParseException) {
            throw JsonParseException("Can't parse instant: $json", e)
        }
    }
}
