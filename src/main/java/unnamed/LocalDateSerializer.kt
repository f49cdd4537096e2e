/*
 * Serializes SerializableLocalDate as a single string primitive. Writing uses the value's
 * toString, and reading parses with the default format. Because the descriptor is of primitive
 * string kind, the date appears in the output as a plain string, not as a structure.
 */
package unnamed

import java.time.LocalDate
import java.time.format.DateTimeParseException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object LocalDateSerializer : KSerializer<SerializableLocalDate> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.datetime.LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SerializableLocalDate) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): SerializableLocalDate {
        val input = decoder.decodeString()
        val format = SerializableLocalDate.Formats.DEFAULT
        // Only the default format parses with java.time; its DateTimeParseException is rethrown as
        // IllegalArgumentException.
        return if (format === SerializableLocalDate.Formats.DEFAULT) {
            try {
                // LocalDate.parse expects ISO year-month-day text; input with a month of 13 or a
                // missing day throws and is converted below.
                SerializableLocalDate(LocalDate.parse(input))
            } catch (e: DateTimeParseException) {
                throw IllegalArgumentException(e)
            }
        } else {
            format.parse(input)
        }
    }
}
