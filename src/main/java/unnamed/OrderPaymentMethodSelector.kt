/*
 * Picks a deserializer for OrderPaymentMethod from the keys present in its JSON object.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

public object OrderPaymentMethodSelector : JsonContentPolymorphicSerializer<OrderPaymentMethod>(OrderPaymentMethod::class) {
    /**
     * An object without "type" is rejected, one with both "id" and "name" goes to
     * ValueWrapperSerializer, and one with "type" and only "id" falls to Partial. jsonObject
     * throws if the element is not an object.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<OrderPaymentMethod> = when {
        "type" !in element.jsonObject -> throw SerializationException("illegal OrderPaymentMethod: $element")
        ("id" in element.jsonObject && "name" in element.jsonObject) -> ValueWrapperSerializer
        else -> OrderPaymentMethod.Partial.serializer()
    }
}
