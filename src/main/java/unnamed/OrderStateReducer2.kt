package unnamed

/**
 * Active orders stay sorted by itemListAdapter and past orders by itemStateAdapter after every
 * handled action.
 */
// The order updates that add or cancel an order (ActionReducer8's order-update branch hands them here). The rest of
// the first commit's reducer waits in src/pending/java/unnamed/OrderStateReducer2.2.kt: OrderUpdate.Changed (its
// removedIds/pastOrders: the build's OrdersState holds neither), the OrderFlowEvent Done cases and the history load.
// The sort adapters (Adapter over ActiveOrderSortKey/PastOrderSortKey, in no file): the active orders' is the first
// commit's OrderComparator.ORDER_COMPARATOR (it compares orders and nothing else uses it); the past orders' is written
// from its name and the same rule (the latest sort date first).
object OrderStateReducer2 : Reducer<Action, OrdersState, AppState> {

    /** Accepted orders with a pickup time first, then the latest sort date first. */
    val itemListAdapter: Comparator<in Order> = OrderComparator.ORDER_COMPARATOR

    /** The latest sort date first; past orders without one go last. */
    val itemStateAdapter: Comparator<TerminatedOrder> = compareByDescending(nullsFirst()) { it.sortDate }

    override fun reduce(action: Action, state: OrdersState, appState: AppState): OrdersState {
        // state.terminatedOrders is the past-order list: it is always passed as the second argument to
        // create.
        val orders = state.terminatedOrders

        return when (action) {
            is OrderUpdate.Added -> {
                val updateData = action.updateData
                val activeOrders = updateData.activeOrders.sortedWith(itemListAdapter)

                // Only the active list is replaced; past orders are kept unchanged.
                OrdersState.create(activeOrders, orders)
            }

            is OrderUpdate.Cancelled -> {
                val updateData = action.updateData
                val activeOrders = updateData.activeOrders.sortedWith(itemListAdapter)

                // The cancelled order is added as a terminated copy and the whole past list is
                // re-sorted.
                val pastOrders = orders.plus(action.cancelledOrder.toTerminated()).sortedWith(itemStateAdapter)

                OrdersState.create(activeOrders, pastOrders)
            }

            else -> state
        }
    }
}
