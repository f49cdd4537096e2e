/*
 * Writes an OrderPaymentMethod.Full as its wrapped value alone. The context serializes that value
 * as a PaymentMethod, so the wrapper adds no JSON level of its own.
 */
package com.ixratia.app.data.gson.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ixratia.app.obj.PaymentMethod
import unnamed.OrderPaymentMethod
import java.lang.reflect.Type

object OrderPaymentMethodFullSerializer : JsonSerializer<OrderPaymentMethod.Full> {
    override fun serialize(src: OrderPaymentMethod.Full, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return context.serialize(src.value, PaymentMethod::class.java)
    }
}
