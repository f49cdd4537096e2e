/*
 * Reads an order's payment method, choosing a partial or full form by which keys the JSON object
 * carries.
 */
package com.ixratia.app.data.gson.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import com.ixratia.app.obj.PaymentMethod
import unnamed.OrderPaymentMethod

object OrderPaymentMethodDeserializer : JsonDeserializer<OrderPaymentMethod> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): OrderPaymentMethod {
        val jo = json.asJsonObject
        val id = jo["id"]?.asString
        val name = jo["name"]?.asString
        val paymentMethodType = jo["type"]?.asString
        return when {
            // Without type parsing fails; with type but missing id or name the result is Partial,
            // where name may be null, and only with all three is the whole object deserialized as
            // PaymentMethod and wrapped in Full.
            paymentMethodType == null -> throw JsonParseException("illegal OrderPaymentMethod: $jo")
            id == null || name == null -> OrderPaymentMethod.Partial(
                type = paymentMethodType,
                name = name
            )
            else -> context.deserialize<PaymentMethod>(json, PaymentMethod::class.java)
                .let(OrderPaymentMethod::Full)
        }
    }
}
