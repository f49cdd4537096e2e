/*
 * Writes an UnsignedLong as the inline long it wraps, under a descriptor named kotlin.ULong that
 * is built from LongSerializer, and reads it back the same way.
 */
package unnamed

object ULongSerializer : KSerializer<UnsignedLong> {
    override val descriptor = SharedHelpers3.createNamedSource(LongSerializer, "kotlin.ULong")

    override fun deserialize(decoder: ValueDecoder): UnsignedLong {
        return decoder.decodeInlineElement(descriptor)
            .decodeLong()
            .let(::UnsignedLong)
    }

    override fun serialize(
        encoder: Encoder2,
        value: UnsignedLong,
    ) {
        encoder.encodeInlineElement(descriptor)
            .encodeLong(value.value)
    }
}
