package unnamed

/**
 * Active orders stay sorted by itemListAdapter and past orders by itemStateAdapter after every
 * handled action but the history's loaded pages, which ServiceProviderFactory sorts by its own order
 * (orders without a sort date first, where itemStateAdapter puts them last).
 */
// The order updates (ActionReducer8's order-update branch hands them here), the results of the requests on one order
// (ActionReducer3 hands the OrderFlowEvent Done cases) and the history's loaded pages (ActionReducer3's history
// branch). OrderUpdate.Changed carries the ids the server no longer knows as removedIds (the first commit read them
// from its update data, the orders updater's OrdersState2). The sort adapters (Adapter over
// ActiveOrderSortKey/PastOrderSortKey, in no file): the active orders' is the first commit's
// OrderComparator.ORDER_COMPARATOR (it compares orders and nothing else uses it); the past orders' is written from its
// name and the same rule (the latest sort date first). The history's loaded pages go through ServiceProviderFactory.
object OrderStateReducer2 : Reducer<Action, OrdersState, AppState> {

    /** Accepted orders with a pickup time first, then the latest sort date first. */
    val itemListAdapter: Comparator<in Order> = OrderComparator.ORDER_COMPARATOR

    /** The latest sort date first; past orders without one go last. */
    val itemStateAdapter: Comparator<TerminatedOrder> = compareByDescending(nullsFirst()) { it.sortDate }

    /** The history page's load into the past orders. */
    private val historyLoad = ServiceProviderFactory()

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

            is OrderUpdate.Changed -> {
                val updateData = action.updateData
                val activeOrders = updateData.activeOrders.sortedWith(itemListAdapter)

                // Removed ids are dropped from the old past list, and incoming past orders go
                // first, so on a duplicate id distinctBy keeps the incoming version.
                val pastItems = orders
                    .filterNot { action.removedIds.contains(it.id) }
                    .let {
                        updateData.terminatedOrders.plus(it)
                    }
                    .asSequence()

                val pastOrders = pastItems
                    .distinctBy { it.id }
                    .sortedWith(itemStateAdapter)
                    .toList()

                OrdersState.create(activeOrders, pastOrders)
            }

            is OrderUpdate.Cancelled -> {
                val updateData = action.updateData
                val activeOrders = updateData.activeOrders.sortedWith(itemListAdapter)

                // The cancelled order is added as a terminated copy and the whole past list is
                // re-sorted.
                val pastOrders = orders.plus(action.cancelledOrder.toTerminated()).sortedWith(itemStateAdapter)

                OrdersState.create(activeOrders, pastOrders)
            }

            // The first commit's `is IgnoredAction -> state` (IgnoredAction is in no file) kept the state, as the
            // else below does.

            is OrderFlowEvent.ChangeRouteDone -> replaceItem(order = action.order, state = state)
            is OrderFlowEvent.ChangeDropoffDone -> replaceItem(order = action.order, state = state)
            is OrderFlowEvent.ChangeCommentDone -> replaceItem(order = action.order, state = state)

            is OrderFlowEvent.ChangeReferenceDone -> replaceItem(order = action.order, state = state)

            is OrderFlowEvent.DeleteDone -> {
                val orderId = action.orderId
                // The id is removed from both lists; an id found in neither leaves both unchanged.
                val activeOrders = state.activeOrders.filterNot { it.id == orderId }
                val pastOrders = orders.filterNot { it.id == orderId }

                OrdersState.create(activeOrders, pastOrders)
            }

            is OrderFlowEvent.SendFeedbackDone -> replaceItem(order = action.order, state = state)

            is OrderFlowEvent.SendCancellationReasonDone -> replaceItem(order = action.order, state = state)

            is OrderFlowEvent.ChangePaymentMethodDone -> replaceItem(order = action.order, state = state)

            is OrderFlowEvent.ChangePickupAtDone -> replaceItem(order = action.order, state = state)

            is OrderFlowEvent.ChangeDriverTipsDone -> replaceItem(order = action.order, state = state)

            // The history page's load (ActionReducer3's history branch).
            is OrderHistoryState2.LoadSucceeded -> historyLoad.reduce(action, state, appState)

            else -> state
        }
    }

    /**
     * Replaces the order with a matching id in both lists, keeping positions and lengths; the past
     * copy is stored terminated. order must be non-null whenever either list has an entry, or `!!`
     * throws.
     */
    fun replaceItem(order: Order?, state: OrdersState): OrdersState {
        val activeOrders = state.activeOrders
        val orders = state.terminatedOrders

        val updatedActiveOrders = activeOrders.map { if (order!!.id == it.id) order else it }
        val updatedOrders = orders.map { if (order!!.id == it.id) order.toTerminated() else it }

        return OrdersState.create(updatedActiveOrders, updatedOrders)
    }
}
