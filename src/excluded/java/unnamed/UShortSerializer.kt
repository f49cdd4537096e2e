/*
 * Serializes UShort as an inline value over Short. toShort and toUShort keep the bits, so 65535 is
 * written as -1 and read back as 65535.
 */
package unnamed

public object UShortSerializer : KSerializer<UShort> {
    public override val descriptor: SerialDescriptor = inlinePrimitiveDescriptor(ShortSerializer, "kotlin.UShort")
    public override fun deserialize(decoder: ValueDecoder): UShort {
        return decoder.decodeInline(descriptor).decodeShort().toUShort()
    }

    public override fun serialize(encoder: Encoder2, value: UShort) {
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }
}
