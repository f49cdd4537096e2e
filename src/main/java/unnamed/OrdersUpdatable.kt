// Written from its callers: its implementation OrdersUpdater (no other file names it).
package unnamed

/**
 * Fetches the orders whose ids are given (finished since the last poll) and hands back the new
 * orders state: the active orders as they are, the missed ones and those fetched as terminated,
 * and the ids the server no longer knows (404) as removed.
 */
interface OrdersUpdatable {
    fun cancel()

    fun update(
        orders: ArrayList<Order>,
        missedOrders: ArrayList<Order>,
        removed: LinkedHashSet<String>,
        callback: ((kotlin.Result<OrdersState2>) -> Unit)?
    )
}
