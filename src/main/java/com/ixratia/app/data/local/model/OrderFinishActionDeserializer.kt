/*
 * Picks the OrderFinishAction subtype from the string in the object's "key" field, then has the
 * context build that subtype from the same JSON.
 */
package com.ixratia.app.data.local.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import unnamed.OrderFinishAction
import java.lang.reflect.Type

object OrderFinishActionDeserializer : JsonDeserializer<OrderFinishAction> {

    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext): OrderFinishAction? {
        val key = json.asJsonObject.get("key")?.asString
        // Matching is exact. An absent "key" gives null, and it lands in else along with any
        // unknown value, returning NoAction instead of failing.
        return when (key) {
            "rate_popover" -> {
                context.deserialize<OrderFinishAction>(
                    json,
                    OrderFinishAction.RatePopover::class.java,
                )
            }
            "driver_not_found" -> {
                context.deserialize<OrderFinishAction>(
                    json,
                    OrderFinishAction.DriverNotFound::class.java,
                )
            }
            else -> {
                OrderFinishAction.NoAction
            }
        }
    }
}
