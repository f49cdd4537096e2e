package unnamed

import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.wheely.R

class OrderCancellationReducer : ReduxComponent<Action2, State3>() {
    override fun isRelevant(action: Action2, state: State3): Boolean {
        // The action must be OrderUpdate.Changed, or the cast throws.
        val orderStatus = action as OrderUpdate.Changed
        state as AppState
        val orderTariff = state.getOrderTariff()

        val activeOrders = orderTariff?.activeOrders
        val terminatedOrders = orderStatus.terminated.orders

        // Only terminations of orders that are still active matter. With no active orders nothing
        // is dispatched.
        if (!activeOrders.isNullOrEmpty()) {
            val clean =
                terminatedOrders.filter { it: TerminatedOrder -> findStopById(it.id, activeOrders) != null }
            // Only the first matching terminated order is considered.
            val terminated = clean.firstOrNull()

            if (terminated != null) {
                // A cancellation by the user gets no message. Any other termination dispatches
                // either the driver-not-found message or the default action.
                if (terminated.status != OrderHistoryItem.OrderStatus.CANCELLED || "user" != terminated.cancelledBy) {
                    if ("driver_not_found" == terminated.cancellationReason) {
                        onReceive(
                            HomeEvent.ShowDriverNotFound(
                                terminated,
                                ScreenEffect.ShowMessage(
                                    MessageText(Strings2.getString(R.string.order_cancelled_driver_not_found))
                                )
                            )
                        )
                    } else {
                        onReceive(ActionFactory.create(ActionFactory.DEFAULT))
                    }
                }
            }
        }
        // Always false, even after dispatching.
        return false
    }
}
