package unnamed

import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.wheely.R

// Attached in App's device block (its wiring lost), keyed on OrderUpdate.Changed (the action it casts to). Joined:
// Changed.terminated.orders -> updateData.terminatedOrders, findStopById(id, activeOrders) -> activeOrders.findOrderById,
// ShowDriverNotFound(terminated, ..) -> ShowDriverNowFound with the active order of that id (its order is an Order, which
// ReorderReducer rebooks), MessageText(Strings2.getString(..)) -> Message3(MessageText.Resource(..)),
// ActionFactory.create(ActionFactory.DEFAULT) -> ActionFactory.getDefaultOptions() (the factory's default user fetch;
// a guess: no file holds create or DEFAULT) for the other terminations (a ride completed, or cancelled by another party).
class OrderCancellationReducer : ReduxComponent<Action2, State3>() {
    override fun isRelevant(action: Action2, state: State3): Boolean {
        // The action must be OrderUpdate.Changed, or the cast throws.
        val orderStatus = action as OrderUpdate.Changed
        state as AppState
        val orderTariff = state.getOrderTariff()

        val activeOrders = orderTariff?.activeOrders
        val terminatedOrders = orderStatus.updateData.terminatedOrders

        // Only terminations of orders that are still active matter. With no active orders nothing
        // is dispatched.
        if (!activeOrders.isNullOrEmpty()) {
            val clean =
                terminatedOrders.filter { it: TerminatedOrder -> activeOrders.findOrderById(it.id) != null }
            // Only the first matching terminated order is considered.
            val terminated = clean.firstOrNull()

            if (terminated != null) {
                // A cancellation by the user gets no message. Any other termination dispatches
                // either the driver-not-found message or the default user fetch.
                if (terminated.status != OrderHistoryItem.OrderStatus.CANCELLED || "user" != terminated.cancelledBy) {
                    if ("driver_not_found" == terminated.cancellationReason) {
                        onReceive(
                            HomeEvent.ShowDriverNowFound(
                                requireNotNull(activeOrders.findOrderById(terminated.id)),
                                ScreenEffect.ShowMessage(
                                    Message3(null, MessageText.Resource(R.string.order_cancelled_driver_not_found))
                                )
                            )
                        )
                    } else {
                        onReceive(ActionFactory.getDefaultOptions())
                    }
                }
            }
        }
        // Always false, even after dispatching.
        return false
    }
}
