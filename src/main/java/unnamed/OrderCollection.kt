/*
 * One serializable page of orders. Every field has a default, so a payload missing any of them
 * still decodes to 0 or an empty list.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.order.OrderCollection")
data class OrderCollection(val total_entries: Int = 0,
                           val skip: Int = 0,
                           val limit: Int = 0,
                           val results: List<Order> = emptyList())
