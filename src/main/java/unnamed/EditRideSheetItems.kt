// Written from its callers: EditRideBottomSheet (the edit-ride sheet's rows: what each shows and what its tap
// carries, the statuses that offer a cancel, whether the pickup time can be adjusted, and the cancel confirmation).
package unnamed

import androidx.annotation.StringRes
import com.ixratia.wheely.R

/** The pickup-time row's title. */
data class TimeUi(val text: String)

/** The payment row: the id of the order's payment method (null when the order has none). */
data class PaymentUi(val paymentMethodId: String?)

/** The comment row: its title and the order's comment the input opens on. */
data class CommentUi(val text: String, val comment: FullComment)

/**
 * The cancel row: the confirmation's title and confirm button, the row's title, and what the cancel request
 * carries (the order, its status before cancelling, whether it is prebooked).
 */
data class CancelUi(
    @StringRes val titleRes: Int,
    @StringRes val confirmRes: Int,
    val text: String,
    val orderId: String,
    val status: String,
    val isScheduled: Boolean,
)

/**
 * The statuses in which a ride can still be cancelled from the sheet: before the trip starts (a guess from the order's
 * statuses: accepted, the driver on the way, the driver arrived).
 */
val cancellableStatuses: Set<String?> = setOf(Order.STATUS_ACCEPTED, Order.STATUS_ON_THE_WAY, Order.STATUS_ARRIVED)

/** The pickup time can be adjusted while a prebooked order is accepted and no driver is on the way (a guess). */
fun Order.canAdjustTime(): Boolean = OrderStatusUtils.isAcceptedWithPickup(this)

/**
 * The cancel row's tap: asks to confirm under [cancel]'s title; its confirm button cancels the order
 * (OrderAction.CancelOrder with the status before cancelling and whether it is prebooked), the other closes the dialog.
 * The edit sheet closes as the dialog shows (a Marker2, as the other dialog-showing actions: ActionReducer7).
 */
data class CancelRide(val cancel: CancelUi) : StateGuard, Marker2 {
    override fun createTransition(): InterceptorKey = ScreenEffect.ShowDialog(
        message = Message3(title = MessageText.Resource(cancel.titleRes)),
        primaryButton = DialogButton(
            titleRes = cancel.confirmRes,
            action = OrderAction.CancelOrder(
                cancel.orderId,
                CancelOrderRequestData(cancel.orderId, cancel.status, cancel.isScheduled),
            ),
        ),
        secondaryButton = DialogButton(titleRes = R.string.button_cancel, action = SerializerProvider()),
    )
}
