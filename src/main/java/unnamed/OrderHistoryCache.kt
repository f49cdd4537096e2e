/*
 * Keeps order lists per id in memory; storing an id again replaces its list, and an unknown id
 * reads as empty.
 */
package unnamed

import com.ixratia.app.obj.OrderHistoryItem

internal class OrderHistoryCache : OrderHistoryCache2 {
    private val ordersById = LinkedHashMap<String, List<OrderHistoryItem>>()

    override fun store(id: String, orders: List<OrderHistoryItem>) {
        ordersById[id] = orders
    }

    override fun get(id: String): List<OrderHistoryItem> = ordersById[id].orEmpty()

    override fun clear() {
        ordersById.clear()
    }
}
