/*
 * Writes an OffsetDateTime as its ISO text including the offset and parses it back with
 * OffsetDateTime.parse, so the offset is kept rather than normalized to UTC.
 */
package com.ixratia.commons.gson

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

object OffsetDateTimeAdapter : TypeAdapter<OffsetDateTime>() {

    override fun write(out: JsonWriter, value: OffsetDateTime) {
        out.value(value.toString())
    }

    override fun read(reader: JsonReader): OffsetDateTime {
        // Parse failures become a JsonParseException with the text; a JSON null makes nextString
        // throw first.
        val json = reader.nextString()
        try {
            return OffsetDateTime.parse(json)
        } catch (e: DateTimeParseException) {
            throw JsonParseException("Can't parse OffsetDateTime: $json", e)
        }
    }
}
