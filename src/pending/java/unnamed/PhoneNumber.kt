package unnamed

import android.telephony.PhoneNumberUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = PhoneNumber.PhoneNumberSerializer::class)
data class PhoneNumber(val number: String): UrlSource {

    fun format(): String {
        // A number containing '*' is returned untouched, because formatting would alter the '*'
        // characters.
        if (number.any { it == '*' }) {
            return number
        }
        // Returns an empty string when the number cannot be formatted.
        return PhoneNumbers.formatInternational(number) ?: ""
    }

    fun serialize(): String {
        if (this.number.any { it == '*' }) {
            return this.number
        }
        return PhoneNumberUtils.stripSeparators(this.number)
    }

    override fun toString(): String = "Phone(number=$number)"

    override fun toUrlString() = serialize()

    object PhoneNumberSerializer : KSerializer<PhoneNumber> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
            "unnamed.PhoneNumber",
            PrimitiveKind.STRING
        )

        override fun deserialize(decoder: Decoder): PhoneNumber {
            return PhoneNumber(decoder.decodeString())
        }

        // Writes the separator-stripped form, so "+44 20 7946" reads back as "+44207946". Because
        // equality compares the raw number, the round-tripped value may not equal the original.
        override fun serialize(encoder: Encoder, value: PhoneNumber) {
            encoder.encodeString(value.serialize())
        }
    }
}
