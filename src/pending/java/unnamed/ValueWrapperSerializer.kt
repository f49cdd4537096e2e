package unnamed

import com.ixratia.app.obj.WrappedValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes [ValueWrapper.Value] as its wrapped value alone.
object ValueWrapperSerializer : KSerializer<ValueWrapper.Value> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(ValueWrapper.Value::class.simpleName!!) {
        element("value", WrappedValue.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): ValueWrapper.Value {
        return ValueWrapper.Value(value = decoder.decodeSerializableValue(WrappedValue.serializer()))
    }

    /**
     * Writes only the wrapped value, with no surrounding object, so the output matches a bare
     * WrappedValue, which is the same form deserialize reads back.
     */
    override fun serialize(encoder: Encoder, value: ValueWrapper.Value) {
        encoder.encodeSerializableValue(WrappedValue.serializer(), value.value)
    }
}
