/*
 * Writes a LocalDate as its ISO text from toString and parses it back with LocalDate.parse,
 * turning parse failures into a JsonParseException that carries the rejected text and the original
 * cause.
 */
package com.ixratia.commons.gson

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeParseException

object LocalDateAdapter : TypeAdapter<LocalDate>() {

    override fun write(out: JsonWriter, value: LocalDate) {
        out.value(value.toString())
    }

    override fun read(reader: JsonReader): LocalDate {
        // A JSON null token makes nextString throw before any parsing happens.
        val json = reader.nextString()
        try {
            return LocalDate.parse(json)
        } catch (e: DateTimeParseException) {
            throw JsonParseException("Can't parse LocalDate: $json", e)
        }
    }
}
