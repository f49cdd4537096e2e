/*
 * Adds null support to a serializer of non-null values. A present value is written as a not-null
 * mark followed by the wrapped serializer's output, and null is written as an encoded null.
 * Decoding reads the mark first to choose between the two. Instances are equal when their wrapped
 * serializers are equal.
 */
package unnamed

class NullableSerializer<T : Any>(
    val serializer: KSerializer<T>,
) : KSerializer<T?> {

    override val descriptor = NullableDescriptor(serializer.descriptor)

    override fun serialize(encoder: Encoder, value: T?) {
        if (value != null) {
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(serializer, value)
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder) =
        if (decoder.decodeNotNullMark()) decoder.decodeSerializableValue(serializer) else null

    override fun equals(other: Any?) = when {
        this === other -> true
        other?.javaClass != javaClass -> false
        else -> serializer == (other as NullableSerializer<*>).serializer
    }

    override fun hashCode() = serializer.hashCode()
}
