// Written from its callers: ActionReducer8's order-update branch (RideStateReducer.reduceRide(action, rideState,
// appState) on the home screen's inline ride, for 0 or 1 active orders), with the ride the first commit's screen
// reducer builds from the orders (OrderStateReducer.buildOrderStatus: one active order is tracked, none leaves the
// ride on the map). Only the order-update part: the ride's own actions (RideAction, back press) wait in
// ActionReducer8.2.kt and ContactSearchReducer (pending).
package unnamed

object RideStateReducer : Reducer<OrderUpdate, RideState2, AppState> {

    fun reduceRide(action: OrderUpdate, state: RideState2, appState: AppState): RideState2 =
        reduce(action, state, appState)

    /**
     * The single active order of the update is tracked (the ride being booked turns into its tracking, searching
     * for a driver); with no active order left, a tracked ride goes back to the map. A ride already tracking that
     * order is returned as is.
     */
    override fun reduce(action: OrderUpdate, state: RideState2, appState: AppState): RideState2 {
        val order = action.updateData.activeOrders.singleOrNull()
        val subState = state.subState
        return when {
            order != null ->
                if (subState is OrderState.TrackingState && subState.orderId == order.id) state
                else state.copy(subState = OrderState.TrackingState(order.id))
            subState is OrderState.TrackingState -> state.copy(subState = OrderState.MapState())
            else -> state
        }
    }
}
