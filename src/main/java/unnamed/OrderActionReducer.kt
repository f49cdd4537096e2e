/*
 * Reacts to order flow events by reading the app state's order tariff and dispatching OrderUpdate
 * actions. A poll summary becomes Changed, either directly or after the interactor resolves
 * finished orders. A confirmed order becomes Added, and a cancellation becomes Cancelled.
 * isRelevant does all this as side effects and returns false in every case.
 */
package unnamed

import androidx.collection.ArraySet

class OrderActionReducer(val interactor: OrdersUpdatable) : ReduxComponent<Action, State>() {
    /**
     * The casts throw ClassCastException when the action is not a FlowEvent or the state is not an
     * AppState. Unmatched events just return false.
     */
    override fun isRelevant(action: Action, state: State): Boolean {
        val orderAction = action as FlowEvent
        val appState = state as AppState
        when(orderAction) {
            // The orders poll's summary. Its history orders are the summary's ongoingPaymentOrders (the orders whose
            // payment goes on); the finished orders load through the orders updater (loadFinishedOrders is
            // OrdersUpdatable.update), whose answer becomes OrderUpdate.Changed (the first commit's BranchFunction
            // case 12: a failure is logged).
            is OrderSummary -> {
                // While a confirmation is pending, the summary is dropped and nothing is
                // dispatched.
                if (!appState.hasPendingConfirmation()) {
                    val nextActiveOrders = orderAction.activeOrders
                    val orderTariff = appState.getOrderTariff()
                    val currentActiveOrders = orderTariff?.activeOrders.orEmpty()
                    val nextHistoryOrders = orderAction.ongoingPaymentOrders
                    val pendingPaymentOrders = orderTariff?.terminatedOrders.orEmpty().filter { it.isPaymentPending() }

                    val currentActiveOrderIds = currentActiveOrders.collectIds()
                    val nextActiveOrderIds = nextActiveOrders.collectIds()
                    // Ids that were active before but are absent now; for example, current {a, b}
                    // and next {b, c} give {a}.
                    val archivedOrderIds = currentActiveOrderIds - nextActiveOrderIds

                    val nextHistoryOrderIds = nextHistoryOrders.collectIds()
                    val pendingPaymentOrderIds = ArraySet<String>()
                    for (pendingOrder in pendingPaymentOrders) {
                        pendingPaymentOrderIds.add(pendingOrder.id)
                    }
                    // Pending-payment terminated orders that the summary no longer lists as
                    // ongoing; for example, pending {x, y} against ongoing {y} gives {x}.
                    val completedOrderIds = pendingPaymentOrderIds - nextHistoryOrderIds

                    val finishedOrderIds = archivedOrderIds + completedOrderIds
                    // With nothing finished, the summary is applied directly and its
                    // ongoing-payment orders are converted into terminated ones.
                    if (finishedOrderIds.isEmpty()) {
                        val ordersState = OrdersState(nextActiveOrders, nextHistoryOrders.map { it.toTerminated() })
                        dispatch(OrderUpdate.Changed(ordersState))
                    } else {
                        // The interactor receives a LinkedHashSet copy of the finished ids. On
                        // success, the callback dispatches the returned state together with its
                        // removedIds.
                        interactor.update(nextActiveOrders, nextHistoryOrders, LinkedHashSet(finishedOrderIds)) { result ->
                            result.onSuccess {
                                dispatch(OrderUpdate.Changed(OrdersState(it.activeOrders, it.terminatedOrders), it.removedIds))
                            }
                            result.exceptionOrNull()?.let { Logger.log(it) }
                        }
                    }
                }
            }
            is OrderFlowEvent.OrderConfirmDone -> {
                interactor.cancel()
                val orderTariff = appState.getOrderTariff()
                val nextActiveOrders = orderTariff?.activeOrders.orEmpty()
                val order = nextActiveOrders.find { orderAction.order.id == it.id }
                // An order that is already active is not added twice, and nothing is dispatched.
                if (order != null) return false
                dispatch(OrderUpdate.Added(OrdersState(nextActiveOrders + orderAction.order)))
            }
            is OrderFlowEvent.CancelDone -> {
                interactor.cancel()
                val cancelledOrder = orderAction.response.order
                val orderTariff = appState.getOrderTariff()
                val nextActiveOrders = orderTariff?.activeOrders.orEmpty()
                val orderToRemove = nextActiveOrders.find { cancelledOrder.id == it.id }

                // A cancellation for an order missing from the active list dispatches nothing.
                if (orderToRemove != null) {
                    dispatch(
                        OrderUpdate.Cancelled(
                            cancelledOrder,
                            OrdersState(nextActiveOrders - orderToRemove)
                        )
                    )
                }
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun List<Order>.collectIds(): ArraySet<String> {
            val group = ArraySet<String>()
            for (element in this) {
                group.add(element.id)
            }
            return group
        }
    }
}
