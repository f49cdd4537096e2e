// Written from its caller, AppReducer (the tracked ride's user notification: ChangeOrderStatus shows a notification
// of the tracked order, TaxiIdChanged takes the shown one of that id away). No file of the first commit holds it and
// nothing in the build sends it; its members are those AppReducer reads.
package unnamed

sealed class OrderStatusAction : Action2 {
    /** A user notification about an order ([order]'s order_id). */
    data class ChangeOrderStatus(val order: UserNotification) : OrderStatusAction()

    /** The notification of [id] is over. */
    data class TaxiIdChanged(val id: String) : OrderStatusAction()
}
