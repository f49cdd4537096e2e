/*
 * Serializable wrapper for one order, also serving as the OrderedItem order property.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.data.remote.model.OrderResponse")
data class OrderResponse(override val order: Order) : OrderedItem
