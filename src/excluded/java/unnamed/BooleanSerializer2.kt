/*
 * Serializes a Boolean by handing it straight to the encoder's and decoder's boolean calls, under
 * the descriptor name kotlin.Boolean.
 */
package unnamed

object BooleanSerializer2 : ValueSerializer<Boolean> {
    override val descriptor = NamedPrimitiveDescriptor("kotlin.Boolean", ScreenEvent.Started)

    override fun deserialize(decoder: ValueDecoder): Boolean {
        return decoder.readBoolean()
    }

    override fun serialize(encoder: ValueEncoder, value: Boolean) {
        encoder.writeBoolean(value)
    }
}
