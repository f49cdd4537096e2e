package unnamed

/**
 * Active orders stay sorted by itemListAdapter and past orders by itemStateAdapter after every
 * handled action.
 */
// The order updates that add or cancel an order (ActionReducer8's order-update branch hands them here). The rest of
// the first commit's reducer waits in src/pending/java/unnamed/OrderStateReducer2.2.kt: the sort adapters
// (Adapter, ActiveOrderSortKey, PastOrderSortKey: in no file), OrderUpdate.Changed (its removedIds/pastOrders: the
// build's OrdersState holds neither), the OrderFlowEvent Done cases and the history load.
object OrderStateReducer2 : Reducer<Action, OrdersState, AppState> {

    override fun reduce(action: Action, state: OrdersState, appState: AppState): OrdersState {
        // state.terminatedOrders is the past-order list: it is always passed as the second argument to
        // create.
        val orders = state.terminatedOrders

        return when (action) {
            is OrderUpdate.Added -> {
                val updateData = action.updateData
                val activeOrders = updateData.activeOrders

                // Only the active list is replaced; past orders are kept unchanged.
                OrdersState.create(activeOrders, orders)
            }

            is OrderUpdate.Cancelled -> {
                val updateData = action.updateData
                val activeOrders = updateData.activeOrders

                // The cancelled order is added as a terminated copy.
                val pastOrders = orders.plus(action.cancelledOrder.toTerminated())

                OrdersState.create(activeOrders, pastOrders)
            }

            else -> state
        }
    }
}
