package unnamed

import com.ixratia.app.obj.PaymentMethod as PaymentMethodDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes [OrderPaymentMethod.Full] as its wrapped value alone.
object ValueWrapperSerializer : KSerializer<OrderPaymentMethod.Full> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(OrderPaymentMethod.Full::class.simpleName!!) {
        element("value", PaymentMethodDto.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): OrderPaymentMethod.Full {
        return OrderPaymentMethod.Full(value = decoder.decodeSerializableValue(PaymentMethodDto.serializer()))
    }

    /**
     * Writes only the wrapped value, with no surrounding object, so the output matches a bare
     * PaymentMethodDto, which is the same form deserialize reads back.
     */
    override fun serialize(encoder: Encoder, value: OrderPaymentMethod.Full) {
        encoder.encodeSerializableValue(PaymentMethodDto.serializer(), value.value)
    }
}
