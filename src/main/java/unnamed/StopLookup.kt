/*
 * Lookups over OrdersState. Both find functions match by id and return the first match or null:
 * active orders for stops, terminated orders for findStopByName. The count checks look only at
 * active orders.
 */
package unnamed

fun OrdersState.findStopById(stopId: String?): Order? {
    return activeOrders.findOrderById(stopId)
}

fun List<Order>.findOrderById(id: String?): Order? {
    return firstOrNull { it.id == id }
}

fun OrdersState.findStopByName(idOrDraftId: String?): TerminatedOrder? {
    return terminatedOrders.firstOrNull { it.id == idOrDraftId }
}

fun OrdersState.hasSingleStop(): Boolean = activeOrders.size == 1

fun OrdersState.hasMultipleStops(): Boolean = activeOrders.size > 1
