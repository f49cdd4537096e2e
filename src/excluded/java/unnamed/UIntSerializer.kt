/*
 * Serializes UInt as an inline Int under the descriptor name kotlin.UInt, built from
 * IntSerializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UIntSerializer : KSerializer<UInt> {
    override val descriptor: SerialDescriptor =
        SharedHelpers3.createNamedSource(descriptorName = "kotlin.UInt", original = IntSerializer)

    override fun deserialize(decoder: Decoder): UInt = decoder.decodeInline(descriptor).decodeInt().toUInt()

    override fun serialize(
        encoder: Encoder,
        value: UInt
    ) {
        // toInt keeps the 32 bits, so 4294967295u is written as -1, and toUInt in deserialize
        // turns -1 back into 4294967295u.
        encoder.encodeInline(descriptor).encodeInt(value.toInt())
    }
}
