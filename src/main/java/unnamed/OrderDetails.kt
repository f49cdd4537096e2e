// Written from its callers: OrderDetailsMapper.buildOrderDetails (which builds it from the app state for the ride
// details screen) and RideDetailsStateMapper (which reads it as its input: item, snapshot, feedbackRecord, user;
// the mapper named the type RideDetailsInput and the snapshot order).
package unnamed

import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.User2

/**
 * What the ride details are built from: a past ride of the history ([item]) or the order of a ride in progress
 * ([snapshot]), the feedback kept for it on the device, the user, and the ride's payment transactions.
 */
data class OrderDetails(
    val user: User2?,
    val item: OrderHistoryItem?,
    val snapshot: Order?,
    val feedbackRecord: FeedbackRecord?,
    val transactionState: PaymentsState?,
    val isAdmin: Boolean,
)

/** The ride details modal that the history shows over its list, or null while none is open. */
fun AppState.getOrderHistory(): RideScreenState2.RideDetails? = getOrderHistoryContext()?.modalState as? RideScreenState2.RideDetails

/** The order of the ride tracked in [context], among the active orders; null while that ride tracks none. */
fun AppState.getTrackedOrder(context: RideContext): Order? =
    getTrackingState(context)?.orderId?.let { id -> activeOrders()?.firstOrNull { it.id == id } }
