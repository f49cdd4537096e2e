// Written from its callers: ActionReducer8 (OrdersReducer.reduceOrderAction(action, state) for the order links
// AppAction.ShowOrders, ShowOrderDetails and ShowOrderPayments, which the deep links orders/{id}, orders/{id}/details
// and orders/{id}/payments send; the OrdersReducer of OrdersReducer.kt is the feedback records' reducer, another class), with the
// home screen the first commit's screen reducer builds for an order id (OrderStateReducer.buildStateWithOrder: an
// active order is tracked, in a modal ride over the rides list when several are active, else as the ride item; any
// other id opens the history).
package unnamed

/** Opens the order an order link names on the home screen. */
object OrderLinkReducer {

    /**
     * An active order is shown tracked: with several active orders as a modal ride (the list stays), with one as the
     * inline ride. Any other order opens the history: the order's details (or payments, which the details show) for
     * ShowOrderDetails/ShowOrderPayments, the list for ShowOrders. Any open modal closes.
     */
    fun reduceOrderAction(action: AppAction, state: Screen.HomeScreen): Screen.HomeScreen {
        val orderId = when (action) {
            is AppAction.ShowOrders -> action.orderId
            is AppAction.ShowOrderDetails -> action.orderId
            is AppAction.ShowOrderPayments -> action.orderId
            else -> return state
        }
        val orders = state.ordersState.activeOrders
        val order = orderId?.let { id -> orders.firstOrNull { it.id == id } }
        return when {
            order != null && orders.size > 1 -> state.copy(
                subState = RideListItem.Placeholder,
                modalRideState = ModalRideState(RideState2(RideContext.Active, subState = OrderState.TrackingState(order.id))),
                modalState = null,
            )
            order != null -> state.copy(
                // A ride item already tracking the order is kept as it is.
                subState = state.subState.takeIf { item ->
                    ((item as? RideListItem.RideItem)?.rideState?.subState as? OrderState.TrackingState)?.orderId == order.id
                } ?: RideListItem.RideItem(RideState2(RideContext.Idle, subState = OrderState.TrackingState(order.id))),
                modalRideState = null,
                modalState = null,
            )
            orderId != null && action !is AppAction.ShowOrders -> state.copy(
                modalState = ScreenState5.History(modalState = RideScreenState2.RideDetails(orderId)),
            )
            else -> state.copy(modalState = ScreenState5.History())
        }
    }
}
