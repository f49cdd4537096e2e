package unnamed

import com.ixratia.app.obj.OrderHistoryItem

// The rest of OrderStateReducer2 (the Added and Cancelled branches and the sort adapters are in OrderStateReducer2.kt):
// Changed, the Done cases, the history load.

/**
 * Active orders stay sorted by itemListAdapter and past orders by itemStateAdapter after every
 * handled action.
 */
object OrderStateReducer2 : Reducer2<Action, OrdersState, AppState> {

    override fun reduce(action: Action, state: OrdersState, appState: AppState): OrdersState {
        // state.orders is the past-order list: it is always passed as the second argument to
        // createWith.
        val orders = state.orders

        return when (action) {
            is OrderUpdate.Added -> {
                val updateData = action.updateData
                val activeOrders = updateData.activeOrders.sortedWith(itemListAdapter)

                // Only the active list is replaced; past orders are kept unchanged.
                OrdersState.createWith(activeOrders, orders)
            }

            is OrderUpdate.Changed -> {
                val updateData = action.updateData
                val activeOrders = updateData.activeOrders.sortedWith(itemListAdapter)

                // Removed ids are dropped from the old past list, and incoming past orders go
                // first, so on a duplicate id distinctBy keeps the incoming version.
                val pastItems = orders
                    .filterNot { updateData.removedIds.contains(it.id) }
                    .let {
                        updateData.pastOrders.plus(it)
                    }
                    .asSequence()

                val pastOrders = pastItems
                    .distinctBy { it.id }
                    .sortedWith(itemStateAdapter)
                    .toList()

                OrdersState.createWith(activeOrders, pastOrders)
            }

            is OrderUpdate.Cancelled -> {
                val updateData = action.updateData
                val activeOrders = updateData.activeOrders.sortedWith(itemListAdapter)

                // The cancelled order is added as a terminated copy and the whole past list is
                // re-sorted.
                val pastOrders = orders.let {
                    it.plus(action.order.toTerminated())
                }.let {
                    it.sortedWith(itemStateAdapter)
                }

                OrdersState.createWith(activeOrders, pastOrders)
            }

            is IgnoredAction -> state

            is OrderFlowEvent.ChangeRouteDone -> replaceItem(order = action.context, state = state)
            is OrderFlowEvent.ChangeDropoffDone -> replaceItem(order = null, state = state)
            is OrderFlowEvent.ChangeCommentDone -> replaceItem(order = action.context, state = state)

            is OrderFlowEvent.ChangeReferenceDone -> replaceItem(order = action.context, state = state)

            is OrderFlowEvent.DeleteDone -> {
                val orderId = action.orderId
                // The id is removed from both lists; an id found in neither leaves both unchanged.
                val activeOrders = state.activeOrders.filterNot { it.id == orderId }
                val pastOrders = orders.filterNot { it.id == orderId }

                OrdersState.createWith(activeOrders, pastOrders)
            }

            is OrderFlowEvent.SendFeedbackDone -> replaceItem(order = action.order, state = state)

            is OrderFlowEvent.SendCancellationReasonDone -> replaceItem(order = action.order, state = state)

            is OrderFlowEvent.ChangePaymentMethodDone -> replaceItem(order = action.order, state = state)

            is OrderFlowEvent.ChangePickupAtDone -> replaceItem(order = action.order, state = state)

            is OrderFlowEvent.ChangeDriverTipsDone -> replaceItem(order = action.order, state = state)

            is OrderHistoryAction.LoadSucceeded -> {
                // Without stored history items, the state is returned untouched.
                val historyItems: List<OrderHistoryItem> =
                    AppStateSelectors.orderHistoryItems(appState) ?: return state

                val processedOrders = action.response.items
                    .plus(historyItems)
                    .map { it.data.toTerminated() }

                // Existing past orders come first, so distinctBy keeps them over loaded items with
                // the same id; sorting uses OrderHistoryReducer.pastOrderAdapter.
                val externalPastOrders = orders
                    .plus(processedOrders)
                    .asSequence()
                    .distinctBy { it.id }
                    .sortedWith(OrderHistoryReducer.pastOrderAdapter)
                    .toList()

                OrdersState.createWith(state.activeOrders, externalPastOrders)
            }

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
        val orders = state.orders

        val updatedActiveOrders = activeOrders.map { if (order!!.id == it.id) order else it }
        val updatedOrders = orders.map { if (order!!.id == it.id) order.toTerminated() else it }

        return OrdersState.createWith(updatedActiveOrders, updatedOrders)
    }
}
