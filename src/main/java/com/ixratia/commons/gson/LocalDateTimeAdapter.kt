/*
 * Writes a LocalDateTime with a fixed year-to-second pattern and reads it with the ISO local
 * date-time parser, wrapping parse failures in JsonParseException.
 */
package com.ixratia.commons.gson

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import unnamed.nonRtlLocale

/**
 * Adapter to parse date time without zone in ISO format.
 */
object LocalDateTimeAdapter : TypeAdapter<LocalDateTime>() {

    /**
     * Every field has a fixed width and there is no fraction field, so write drops sub-second
     * precision and format throws for a year that does not fit four digits. LocalDateTime.parse
     * still accepts fractional seconds, so written text always reads back, but only to the whole
     * second.
     */
    private val FORMATTER: DateTimeFormatter = DateTimeFormatterBuilder()
        .appendValue(ChronoField.YEAR, 4)
        .appendLiteral("-")
        .appendValue(ChronoField.MONTH_OF_YEAR, 2)
        .appendLiteral("-")
        .appendValue(ChronoField.DAY_OF_MONTH, 2)
        .appendLiteral("T")
        .appendValue(ChronoField.HOUR_OF_DAY, 2)
        .appendLiteral(":")
        .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
        .appendLiteral(":")
        .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
        .toFormatter(nonRtlLocale)

    override fun write(out: JsonWriter, value: LocalDateTime) {
        out.value(FORMATTER.format(value))
    }

    override fun read(reader: JsonReader): LocalDateTime {
        // A JSON null token makes nextString throw before parsing.
        val json = reader.nextString()
        try {
            return LocalDateTime.parse(json)
        } catch (e: DateTimeParseException) {
            throw JsonParseException("Can't parse OffsetDateTime: $json", e)
        }
    }
}
