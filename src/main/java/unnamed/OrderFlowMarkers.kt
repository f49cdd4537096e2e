// Written from its callers: OrderFlowEvent (its cases implement these), RideReducer, ActionReducer8 (Sendable),
// OrderHistoryState2 (HasOrderId), ResultCallback5/PaymentRetryFunction (DispatchFlag).
// FlowState.kt (airport flow) and the pending Refreshable.kt (a modifier node) and HasPreviousPaymentMethod.kt (an
// action with a title) are other things of the same names, so the order-flow markers stand under their own names.
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

/** Where an order request stands: running, finished, or failed with an error. */
sealed class RequestStatus {
    data class Progress(val message: String?) : RequestStatus()
    data object Done : RequestStatus()
    data class Error(val error: WheelyApiError, val message: String?) : RequestStatus()
}

/** An order-flow event that reports the state of its request (the FlowState of OrderFlowEvent). */
interface RequestStateHolder {
    val state: RequestStatus
}

/** An event that carries a failure (the order confirm's: PaymentErrorHandler, bound to ActionMarker, reads them). */
interface HasError : ActionMarker

/** The outcome of confirming an order: done, failed, or retried with 3-D Secure. */
interface OrderConfirmResult : ActionComponent

/** An event after which the order's state has changed. */
interface OrderStateChanged

interface OrderConfirmedEvent

interface OrderPlacedEvent

interface OrderCancelledEvent

interface OrderDeletedEvent

/** An event after which the list of orders has changed. */
interface OrderListChanged

/** An event that asks for the order to be confirmed again after 3-D Secure (the Refreshable of OrderFlowEvent). */
interface Retries3DS

/** Feedback events, which the orders state reduces (ActionReducer8). */
interface Sendable

interface HasOrderId

/** An event that names the payment method it chose. */
interface HasPaymentMethod {
    val paymentMethodId: String
}

/** An event that carries the previously chosen payment method for analytics. */
interface HasPreviousPaymentMethodId

/** What to dispatch once 3-D Secure verification has succeeded. */
interface DispatchFlag
