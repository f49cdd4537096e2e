// Written from their callers: PaymentErrorHandler (the payment error it keeps while the user reloads, the order
// re-sent after a server or client error, the payment options reset to their defaults, the ride's active order).
// No file of the first commit holds them.
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

/** A payment error of an order confirm, shown once the user it reloads has come back. */
sealed class PendingPaymentError {
    abstract val value: WheelyApiError

    /** The payment method was refused (invalid_payment, invalid_default_payment). */
    data class Failed(override val value: WheelyApiError) : PendingPaymentError()

    /** The account's debt stopped the order (accept_debt_error): the debt sheet opens if the user still owes. */
    data class Debt(override val value: WheelyApiError) : PendingPaymentError()
}

/** The order actions of PaymentErrorHandler (the first commit's OrderActions; the build's OrderActions is the order interactor). */
object OrderDispatch {
    /** The ride's order is sent on again after its confirm failed with a server or client error. */
    data class DispatchOrder(val context: RideContext) : Action
}

/** The payment options a payment error resets. */
object PaymentOptions {
    const val DEFAULT = "default"

    fun createDefaultOptions(options: String): Action = Reset(options)

    /** The payment options go back to options (DEFAULT: the defaults). */
    data class Reset(val options: String) : Action
}

/** The order the ride of this context tracks, while it is among the active orders. */
fun AppState.activeOrder(context: RideContext): Order? = getTrackingState(context)?.let { activeOrder(it.orderId) }
