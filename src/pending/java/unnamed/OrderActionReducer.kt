package unnamed

class OrderActionReducer(val interactor: OrdersInteractor) : ReduxComponent<Action2, ComponentState>() {
    /**
     * Casts action and state unchecked; always returns false, and other action kinds do nothing.
     */
    override fun isRelevant(action: Action2, state: ComponentState): Boolean {
        val orderAction = action as OrderAction
        val appState = state as AppState
        when(orderAction) {
            is OrderSummary -> {
                // Summaries are ignored while a confirmation is pending.
                if (!appState.hasPendingConfirmation()) {
                    val nextActiveOrders = orderAction.activeOrders
                    val orderTariff = appState.getOrderTariff()
                    val currentActiveOrders = orderTariff?.activeOrders.orEmpty()
                    val nextHistoryOrders = orderAction.historyOrders
                    val pendingPaymentOrders = orderTariff?.historyOrders.orEmpty().filter { it.isPaymentPending() }

                    val currentActiveOrderIds = currentActiveOrders.collectIds()
                    val nextActiveOrderIds = nextActiveOrders.collectIds()
                    // Ids active before but missing from the new active list count as finished.
                    val archivedOrderIds = currentActiveOrderIds - nextActiveOrderIds

                    val nextHistoryOrderIds = nextHistoryOrders.collectIds()
                    val pendingPaymentOrderIds = CompactSet<OrderId>(null)
                    for (pendingOrder in pendingPaymentOrders) {
                        pendingPaymentOrderIds.add(pendingOrder.orderId)
                    }
                    // Orders pending payment that are absent from the new history also count as
                    // finished.
                    val completedOrderIds = pendingPaymentOrderIds - nextHistoryOrderIds

                    val finishedOrderIds = archivedOrderIds + completedOrderIds
                    // With nothing finished the new lists are dispatched directly, history
                    // converted with toTerminated; otherwise the interactor loads the finished
                    // orders first.
                    if (finishedOrderIds.isEmpty()) {
                        val ordersState = OrdersState(nextActiveOrders, nextHistoryOrders.map { it.toTerminated() })
                        dispatch(OrderUpdate.Changed(ordersState))
                    } else {
                        interactor.loadFinishedOrders(nextActiveOrders, nextHistoryOrders, finishedOrderIds, BranchFunction(12, this))
                    }
                }
            }
            is OrderFlowEvent.OrderConfirmDone -> {
                interactor.onOrdersChanged()
                val orderTariff = appState.getOrderTariff()
                val nextActiveOrders = orderTariff?.activeOrders.orEmpty()
                val order = nextActiveOrders.find { orderAction.order.id == it.id }
                // An order already in the active list is not added again.
                if (order != null) return false
                dispatch(OrderUpdate.Added(OrdersState(nextActiveOrders + orderAction.order)))
            }
            is OrderFlowEvent.CancelDone -> {
                interactor.onOrdersChanged()
                val cancelledOrder = orderAction.response.order
                val orderTariff = appState.getOrderTariff()
                val nextActiveOrders = orderTariff?.activeOrders.orEmpty()
                val orderToRemove = nextActiveOrders.find { cancelledOrder.id == it.id }

                // Nothing is dispatched when the cancelled order is not among the active orders.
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
        fun List<Order>.collectIds(): CompactSet<OrderId> {
            val group = CompactSet<OrderId>(null)
            for (element in this) {
                group.add(element.id)
            }
            return group
        }
    }
}
