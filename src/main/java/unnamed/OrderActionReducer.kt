package unnamed

class OrderActionReducer(val interactor: OrdersUpdatable) : ReduxComponent<Action, State>() {
    /**
     * Casts action and state unchecked; always returns false, and other action kinds do nothing.
     */
    override fun isRelevant(action: Action, state: State): Boolean {
        val orderAction = action as FlowEvent
        val appState = state as AppState
        when(orderAction) {
            // The orders poll's summary (OrderSummary) waits in src/pending/java/unnamed/OrderActionReducer.2.kt.
            is OrderFlowEvent.OrderConfirmDone -> {
                interactor.cancel()
                val orderTariff = appState.getOrderTariff()
                val nextActiveOrders = orderTariff?.activeOrders.orEmpty()
                val order = nextActiveOrders.find { orderAction.order.id == it.id }
                // An order already in the active list is not added again.
                if (order != null) return false
                dispatch(OrderUpdate.Added(OrdersState(nextActiveOrders + orderAction.order)))
            }
            is OrderFlowEvent.CancelDone -> {
                interactor.cancel()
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
}
