/*
 * Serializes UByte as an inline value over a signed Byte and converts by keeping the same eight
 * bits.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalUnsignedTypes::class)
object UByteSerializer: KSerializer<UByte> {
    /**
     * The descriptor carries the name kotlin.UByte but Byte's primitive kind, so formats write a
     * single byte.
     */
    override val descriptor: SerialDescriptor =
        inlinePrimitiveDescriptor(Byte.serializer(), "kotlin.UByte")
    override fun deserialize(decoder: Decoder): UByte =
        decoder
            .decodeInline(descriptor)
            .decodeByte()
            .toUByte()
    override fun serialize(encoder: Encoder, value: UByte) =
        encoder
            .encodeInline(descriptor)
            .encodeByte(value.toByte())
}
