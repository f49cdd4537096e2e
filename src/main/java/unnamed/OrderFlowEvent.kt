/*
 * Defines the closed set of events that an order flow emits while confirming, cancelling,
 * deleting, rating and editing an order. Most operations come as Progress, Error and Done
 * variants. Through RequestStateHolder, each variant exposes a fixed RequestStatus, so a consumer
 * can drive loading and error display from that one field. The marker interfaces let consumers
 * match events by capability instead of by concrete class, and one event may satisfy several of
 * them at once.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

/**
 * Being sealed, every subclass is known here, so a `when` over OrderFlowEvent without `else` must
 * list them all; adding a subclass breaks such matches until they handle it.
 */
sealed class OrderFlowEvent : FlowEvent {

    /**
     * A singleton with no payload, so every emission is the same instance and compares equal to
     * the last one.
     */
    data object OrderConfirmProgress : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Progress(null)
    }

    /**
     * Code that tests for RequestStatus.Error will not see this failure; it has to match HasError
     * or OrderConfirmResult instead.
     */
    data class OrderConfirmError(
        val paymentMethodId: String,
        val error: WheelyApiError,
        override val context: OrderContext,
        val analyticsData: OrderConfirmationAnalyticsData
    ) : OrderFlowEvent(),
        HasPaymentMethodId,
        HasError,
        RequestStateHolder,
        OrderConfirmResult,
        HasAnalyticsData {
        // The request itself has finished; the failure is carried by [error].
        override val state = RequestStatus.Done
    }

    /**
     * One instance satisfies OrderStateChanged, OrderConfirmedEvent and OrderPlacedEvent, so
     * handlers for each of those markers all receive it.
     */
    data class OrderConfirmDone(
        val order: Order,
        val analyticsData: OrderConfirmationAnalyticsData,
        override val context: OrderContext
    ) : OrderFlowEvent(),
        OrderStateChanged,
        RequestStateHolder,
        OrderConfirmResult,
        OrderConfirmedEvent,
        HasAnalyticsData,
        OrderPlacedEvent {
        override val state = RequestStatus.Done
    }

    /**
     * Not a RequestStateHolder, so consumers tracking request state keep whatever status they last
     * saw; failedPaymentInfo may be null.
     */
    data class OrderRetryWith3DS(
        val paymentMethodId: String,
        val error: WheelyApiError,
        override val context: OrderContext,
        val analyticsData: OrderConfirmationAnalyticsData,
        val failedPaymentInfo: FailedPaymentInfo?,
        val dispatchAfterSuccessfullyVerified: DispatchFlag
    ) : OrderFlowEvent(),
        Retries3DS,
        HasPaymentMethodId,
        HasError,
        OrderConfirmResult,
        HasAnalyticsData

    data class GetRateDetailsDone(val details: OrderRateDetails) : OrderFlowEvent(),
        HasDetails,
        ActionComponent {
        /**
         * A getter without a backing field, so the event is an ActionComponent whose context is
         * null on every read.
         */
        override val context: OrderContext?
            get() = null
    }

    /**
     * Has no RequestStateHolder or other marker, so only code that matches this exact class reacts
     * to it.
     */
    data class GetRateDetailsError(val error: WheelyApiError) : OrderFlowEvent()

    data class SendCancellationReasonDone(val order: Order) : OrderFlowEvent()

    data class SendCancellationReasonError(val error: WheelyApiError) : OrderFlowEvent()

    data object CancelProgress : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Progress(null)
    }

    /**
     * The status is built once at construction from the same error, so state and error always
     * agree.
     */
    data class CancelError(val error: WheelyApiError) : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Error(error, null)
    }

    /**
     * The only cancel variant that also signals OrderStateChanged and OrderCancelledEvent.
     */
    data class CancelDone(val response: CancelOrderResponse) : OrderFlowEvent(),
        ContinuationHelper,
        OrderStateChanged,
        OrderCancelledEvent,
        RequestStateHolder {
        override val state = RequestStatus.Done
    }

    // A SiteAction2 too, as RatingAction is: it reaches the rating over the ride details, which it closes.
    data class SendFeedbackProgress(val feedbackRecord: FeedbackRecord) : OrderFlowEvent(),
        HasDetails,
        ActionComponent,
        Reportable,
        Sendable,
        SiteAction2 {
        /**
         * Always null, so consumers of ActionComponent must handle a missing context for this
         * event.
         */
        override val context: OrderContext?
            get() = null
    }

    data class SendFeedbackDone(val order: Order) : OrderFlowEvent(),
        Reportable,
        Sendable,
        HasOrderId

    /**
     * A plain class with hand-written equality. Two instances with the same orderId and error are
     * equal, whatever else differs.
     */
    class SendFeedbackError(val error: WheelyApiError, val orderId: String) : OrderFlowEvent(),
        Reportable,
        Sendable {

        /**
         * Evaluated once when the event is created. Because it depends only on error, equal
         * instances always agree on it even though equals ignores it.
         */
        val isOldOrder: Boolean = error.contains("old_order")

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendFeedbackError) return false
            return orderId == other.orderId && error == other.error
        }

        /**
         * Uses the same two fields as equals, so equal events hash alike; for example, orderId
         * hash h and error hash e give h * 31 + e, with Int overflow wrapping silently.
         */
        override fun hashCode(): Int = orderId.hashCode() * 31 + error.hashCode()

        override fun toString(): String = "SendFeedbackError(orderId=$orderId, error=$error)"
    }

    data class DeleteError(val error: WheelyApiError) : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Error(error, null)
    }

    data object DeleteProgress : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Progress(null)
    }

    /**
     * Carries only the id, not the order, and signals OrderListChanged so list views can drop the
     * entry.
     */
    data class DeleteDone(val orderId: String) : OrderFlowEvent(),
        RequestStateHolder,
        OrderDeletedEvent,
        OrderListChanged,
        HasOrderId {
        override val state = RequestStatus.Done
    }

    data object ChangePaymentMethodProgress : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Progress(null)
    }

    /**
     * Holds a context but does not implement ActionComponent, so code matching on ActionComponent skips this
     * event.
     */
    data class ChangePaymentMethodError(val context: OrderContext, val error: WheelyApiError) : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Error(error, null)
    }

    /**
     * analyticsPreviousPaymentMethodId may be null when no earlier method is passed in.
     */
    data class ChangePaymentMethodDone(
        override val context: OrderContext,
        override val paymentMethodId: String,
        val order: Order,
        val analyticsPreviousPaymentMethodId: String?
    ) : OrderFlowEvent(),
        ActionComponent,
        HasPaymentMethod,
        HasPreviousPaymentMethodId,
        RequestStateHolder,
        HasAnalyticsString {
        override val state = RequestStatus.Done
    }

    data class ChangeRouteError(val error: WheelyApiError) : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Error(error, null)
    }

    /**
     * Also a HasRoute, which the other Change…Done events with a context are not.
     */
    data class ChangeRouteDone(override val context: OrderContext, val order: Order) : OrderFlowEvent(),
        HasRoute,
        ActionComponent,
        RequestStateHolder {
        override val state = RequestStatus.Done
    }

    data object ChangeCommentProgress : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Progress(null)
    }

    data class ChangeCommentError(val error: WheelyApiError) : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Error(error, null)
    }

    /**
     * Comment, driver tips and reference edits share this shape: a Progress singleton, an Error
     * with Error(error, null), and a Done carrying context and order as ActionComponent.
     */
    data class ChangeCommentDone(override val context: OrderContext, val order: Order) : OrderFlowEvent(),
        ActionComponent,
        RequestStateHolder {
        override val state = RequestStatus.Done
    }

    data object ChangeDriverTipsProgress : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Progress(null)
    }

    data class ChangeDriverTipsError(val error: WheelyApiError) : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Error(error, null)
    }

    data class ChangeDriverTipsDone(
        override val context: OrderContext,
        val order: Order
    ) : OrderFlowEvent(),
        ActionComponent,
        RequestStateHolder {
        override val state = RequestStatus.Done
    }

    data object ChangeReferenceProgress : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Progress(null)
    }

    data class ChangeReferenceError(val error: WheelyApiError) : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Error(error, null)
    }

    data class ChangeReferenceDone(override val context: OrderContext, val order: Order) : OrderFlowEvent(),
        ActionComponent,
        RequestStateHolder {
        override val state = RequestStatus.Done
    }

    data object ChangePickupAtProgress : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Progress(null)
    }

    data class ChangePickupAtError(val error: WheelyApiError) : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Error(error, null)
    }

    /**
     * Carries no context and is not ActionComponent, unlike most other Done events.
     */
    data class ChangePickupAtDone(val order: Order) : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Done
    }

    /**
     * Unlike the other Change… groups, this one has no Progress or Error variant in this class,
     * and like ChangePickupAtDone it has no context.
     */
    data class ChangeDropoffDone(
        val order: Order
    ) : OrderFlowEvent(),
        RequestStateHolder {
        override val state = RequestStatus.Done
    }

    data object ThreeDSecureStarted : OrderFlowEvent(),
        RequestStateHolder {
        /**
         * Reports Done rather than Progress, so a loading indicator driven by state stops when 3-D
         * Secure begins.
         */
        override val state = RequestStatus.Done
    }
}
