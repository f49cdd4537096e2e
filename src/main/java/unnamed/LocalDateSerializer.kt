package unnamed

import java.time.LocalDate
import java.time.format.DateTimeParseException

import kotlinx.serialization.KSerializer as g71
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as zX1
import kotlinx.serialization.encoding.Decoder as Z40
import kotlinx.serialization.encoding.Encoder as Mk0
import unnamed.SerializableLocalDate as Vf1

public object LocalDateSerializer : g71<Vf1> {

    override val descriptor: zX1 = PrimitiveSerialDescriptor("kotlinx.datetime.LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Mk0, value: Vf1) {
        // Written as the value's string form, which deserialize reads back.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Z40): Vf1 {
        val input = decoder.decodeString()
        val format = Vf1.Formats.DEFAULT
        // Only the default format parses with java.time; its DateTimeParseException is rethrown as
        // IllegalArgumentException.
        return if (format === Vf1.Formats.DEFAULT) {
            try {
                Vf1(LocalDate.parse(input))
            } catch (e: DateTimeParseException) {
                throw IllegalArgumentException(e)
            }
        } else {
            format.parse(input)
        }
    }
}
