package unnamed

import com.ixratia.app.obj.PaymentMethod as WrappedValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes [OrderPaymentMethod.Full] as its wrapped value alone.
object ValueWrapperSerializer : KSerializer<OrderPaymentMethod.Full> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(OrderPaymentMethod.Full::class.simpleName!!) {
        element("value", WrappedValue.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): OrderPaymentMethod.Full {
        return OrderPaymentMethod.Full(value = decoder.decodeSerializableValue(WrappedValue.serializer()))
    }

    /**
     * Writes only the wrapped value, with no surrounding object, so the output matches a bare
     * WrappedValue, which is the same form deserialize reads back.
     */
    override fun serialize(encoder: Encoder, value: OrderPaymentMethod.Full) {
        encoder.encodeSerializableValue(WrappedValue.serializer(), value.value)
    }
}
