package com.ixratia.app.data.gson.serializer

import com.google.gson.internal.bind.TreeTypeAdapter
import unnamed.JsonElement
import unnamed.JsonSerializationContext
import unnamed.JsonSerializer
import unnamed.OrderPaymentMethod
import unnamed.PaymentMethod
import java.lang.reflect.Type

/**
 * Writes a Full as the bare PaymentMethod it wraps, so no wrapper object appears in the JSON.
 */
object OrderPaymentMethodFullSerializer : JsonSerializer<OrderPaymentMethod.Full> {
    override fun serialize(src: OrderPaymentMethod.Full, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // The context must be Gson's GsonContextImpl; any other implementation fails this cast
        // with ClassCastException.
        return (context as TreeTypeAdapter<*>.GsonContextImpl).serialize(src.value, PaymentMethod::class.java)
    }
}
