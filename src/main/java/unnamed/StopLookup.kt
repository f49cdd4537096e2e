@file:JvmName("StopLookupKt")

package unnamed

// Written from its callers: DispatchLambda3 case 7 (the tracked ride's order, by the tracking state's order id) and
// the pending OrderStateReducer (orders.findStopById(orderId)).

/** The active order with the given id, or null when none of the active orders has it. */
fun OrdersState.findStopById(orderId: String): Order? = activeOrders.firstOrNull { it.id == orderId }
