package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.Instant
import java.time.OffsetDateTime
import kotlin.time.Duration
import kotlin.time.toJavaDuration

/**
 * A point in time as the models and the API carry it (ISO-8601 text such as
 * "2024-03-01T10:00:00Z" or "2024-03-01T13:00:00+03:00"). Written from its callers.
 */
@Serializable(with = FlightTimeSerializer::class)
data class TimeInstant(val value: Instant) : Comparable<TimeInstant> {

    override fun compareTo(other: TimeInstant): Int = value.compareTo(other.value)

    operator fun plus(duration: Duration): TimeInstant = TimeInstant(value.plus(duration.toJavaDuration()))

    override fun toString(): String = value.toString()

    companion object {
        fun now(): TimeInstant = TimeInstant(Instant.now())

        fun fromEpochMilliseconds(millis: Long): TimeInstant = TimeInstant(Instant.ofEpochMilli(millis))

        fun fromMillis(millis: Long): TimeInstant = fromEpochMilliseconds(millis)

        fun ofEpochMillis(millis: Long): TimeInstant = fromEpochMilliseconds(millis)

        /** Accepts a UTC "Z" time or one with an offset; other text throws IllegalArgumentException (the order push reads it so). */
        fun parse(text: String): TimeInstant = try {
            TimeInstant(OffsetDateTime.parse(text).toInstant())
        } catch (e: java.time.format.DateTimeParseException) {
            throw IllegalArgumentException(e.message, e)
        }
    }
}

/** The models name [TimeInstant] FlightTime too. */
typealias FlightTime = TimeInstant

/** TimeInstant as ISO-8601 text. */
object FlightTimeSerializer : KSerializer<TimeInstant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("unnamed.TimeInstant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: TimeInstant) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): TimeInstant = TimeInstant.parse(decoder.decodeString())
}
