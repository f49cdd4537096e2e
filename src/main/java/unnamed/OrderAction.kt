/*
 * Order actions sent as FlowEvent values, each subtype holding the identifiers and payload for one
 * request, such as cancelling, deleting, confirming, sending feedback or changing payment, route,
 * pickup time, comment or reference. Equality, hashing and toString are written by hand from the
 * same fields, so two actions built from equal values are equal and hash alike. CancelOrder and
 * Delete also act as StateGuard, and each returns ScreenEffect.Close from createTransition.
 */
package unnamed

/**
 * Sealed, so every subtype is declared here and a when over OrderAction can be exhaustive without
 * an else branch.
 */
internal sealed class OrderAction: FlowEvent {

    /**
     * A single instance; being a data object, its equals, hashCode and toString are generated
     * rather than written by hand like the classes below.
     */
    data object CloseCancellationReasons: OrderAction(), ContinuationHelper

    class SendCancellationReason(
        val orderId: String,
        val reasonKey: String
    ) : OrderAction(), ContinuationHelper {

        /**
         * Equal only when both orderId and reasonKey match, no matter which instance it is.
         */
        override fun equals(other: Any?): Boolean = other is SendCancellationReason
            && other.orderId == orderId
            && other.reasonKey == reasonKey

        /**
         * Mixes the same two fields equals checks, so equal actions hash alike; with orderId
         * hashing to h1 and reasonKey to h2 the result is 31 * h1 + h2.
         */
        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + reasonKey.hashCode()
            return result
        }

        override fun toString(): String = "SendCancellationReason(orderId=$orderId, reasonKey=$reasonKey)"
    }

    class ChangePaymentMethod(
        val context: RideContext,
        val orderId: String,
        val newPaymentMethodId: String,
        val analyticsPreviousPaymentMethodId: String?
    ) : OrderAction() {

        /**
         * All four fields take part, so the same order and new method with a different previous
         * method is a different action; two null previous ids compare equal.
         */
        override fun equals(other: Any?): Boolean = other is ChangePaymentMethod
            && other.orderId == orderId
            && other.newPaymentMethodId == newPaymentMethodId
            && other.analyticsPreviousPaymentMethodId == analyticsPreviousPaymentMethodId
            && other.context == context

        override fun hashCode(): Int {
            var result = context.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + newPaymentMethodId.hashCode()
            // A null previous id adds 0, so two actions that differ only in both being null still
            // get the same hash.
            result = 31 * result + (analyticsPreviousPaymentMethodId?.hashCode() ?: 0)
            return result
        }

        override fun toString() = "ChangePaymentMethod(context=$context, orderId=$orderId, " +
            "newPaymentMethodId=$newPaymentMethodId, analyticsPreviousPaymentMethodId=$analyticsPreviousPaymentMethodId)"
    }

    /**
     * Equality and hash both come from rateContext alone, so two requests for the same route count
     * as duplicates.
     */
    class GetRateDetails(val rateContext: NavigationRoute) : OrderAction() {

        override fun equals(other: Any?): Boolean = other is GetRateDetails
            && other.rateContext == rateContext

        override fun hashCode() = rateContext.hashCode()

        override fun toString() = "GetRateDetails(rateContext=$rateContext)"
    }

    class SendFeedback(val rateContext: NavigationRoute, val record: FeedbackRecord?, val canEditRatingMore: Boolean):
        OrderAction(), ActionMarker3, ProvidedValue2 {

        /**
         * canEditRatingMore is part of equality, so the same rating and record with a different
         * flag is a distinct action.
         */
        override fun equals(other: Any?): Boolean = other is SendFeedback
                && other.rateContext == rateContext
                && other.record == record
                && other.canEditRatingMore == canEditRatingMore

        override fun hashCode(): Int {
            var result = rateContext.hashCode()
            // A missing record adds 0, which matches equals treating two null records as equal.
            result = 31 * result + (record?.hashCode() ?: 0)
            result = 31 * result + canEditRatingMore.hashCode()
            return result
        }

        override fun toString(): String = "SendFeedback(rateContext=$rateContext, record=$record, canEditRatingMore=$canEditRatingMore)"
    }

    class ChangeRoute(
        val rideContext: RideContext,
        val orderId: String,
        val changeRouteRequest: RouteChangeRequest
    ) : OrderAction() {

        /**
         * Both the order id and the requested route change must match, along with the ride
         * context, for two actions to be equal.
         */
        override fun equals(other: Any?) = other is ChangeRoute
            && other.orderId == orderId
            && other.changeRouteRequest == changeRouteRequest
            && other.rideContext == rideContext

        override fun hashCode(): Int {
            var result = rideContext.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + changeRouteRequest.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChangeRoute(rideContext=$rideContext, orderId=$orderId, changeRouteRequest=$changeRouteRequest)"
        }
    }

    class ChangePickupAt(val orderId: String,
                         val pickupAtLocal: ArrivalTime
    ) : OrderAction() {

        /**
         * Two pickup-time changes are equal only for the same order and the same ArrivalTime.
         */
        override fun equals(other: Any?) = other is ChangePickupAt
                && other.orderId == orderId
                && other.pickupAtLocal == pickupAtLocal

        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + pickupAtLocal.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChangePickupAt(orderId=$orderId, pickupAtLocal=$pickupAtLocal)"
        }
    }

    /**
     * comment may be null, meaning the action carries no comment text.
     */
    class ChangeComment(val context: RideContext,
                        val orderId: String,
                        val comment: FullComment?
    ) : OrderAction() {

        override fun equals(other: Any?) = other is ChangeComment
                && other.context == context
                && other.orderId == orderId
                && other.comment == comment

        override fun hashCode(): Int {
            var result = context.hashCode()
            result = 31 * result + orderId.hashCode()
            // comment is nullable, but Kotlin's Any?.hashCode() returns 0 for null, so no safe
            // call is needed here.
            result = 31 * result + comment.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChangeComment(context=$context, orderId=$orderId, comment=$comment)"
        }
    }

    class ChangeReference(
        val context: RideContext,
        val orderId: String,
        val reference: String
    ) : OrderAction() {

        /**
         * Equal only when context, order id and the new reference string all match.
         */
        override fun equals(other: Any?) = other is ChangeReference
                && other.context == context
                && other.orderId == orderId
                && other.reference == reference

        override fun hashCode(): Int {
            var result = context.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + reference.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChangeReference(context=$context, orderId=$orderId, reference=$reference)"
        }
    }

    /**
     * Carries the cancellation data along with the order id, and as a StateGuard it names a screen
     * transition.
     */
    class CancelOrder(val orderId: String,
                      val analyticsData: CancelOrderRequestData
    ): OrderAction(), StateGuard {

        /**
         * Fixed for every instance; it is not part of equals or hashCode.
         */
        private val stage = ScreenEffect.Close

        /**
         * Always returns ScreenEffect.Close, whatever the order or analytics data.
         */
        override fun createTransition(): InterceptorKey = stage

        /**
         * analyticsData is compared too, so cancelling the same order with different analytics
         * data is a separate action.
         */
        override fun equals(other: Any?) = other is CancelOrder
                && other.orderId == orderId
                && other.analyticsData == analyticsData

        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + analyticsData.hashCode()
            return result
        }

        override fun toString() = "Cancel(orderId=$orderId, analyticsData=$analyticsData)"
    }

    /**
     * Identified by orderId alone; as a StateGuard it also returns ScreenEffect.Close.
     */
    class Delete(val orderId: String): OrderAction(), StateGuard {

        override fun equals(other: Any?): Boolean = other is Delete
            && other.orderId == orderId

        override fun hashCode(): Int  = orderId.hashCode()

        override fun toString(): String = "Delete(orderId=$orderId)"

        /**
         * Declared after the other members, but it has no dependencies, so its initialization
         * order does not matter.
         */
        private val stage = ScreenEffect.Close

        override fun createTransition(): InterceptorKey = stage
    }

    class ChangeDriverTips: OrderAction() {

        /**
         * Has no fields, so any two ChangeDriverTips instances are equal.
         */
        override fun equals(other: Any?): Boolean = other is ChangeDriverTips

        // It has no fields, so every instance hashes alike, matching equals
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "ChangeDriverTips(context=null, orderId=null, driverTips=null)"
    }

    /**
     * Also marked as ConfirmMarker; equality uses both the ride context and the confirm request.
     */
    class ConfirmOrder(val context: RideContext, val request: OrderConfirmRequest) : OrderAction(), ConfirmMarker {

        override fun equals(other: Any?): Boolean = other is ConfirmOrder
                && other.context == context
                && other.request == request

        /**
         * Same 31-based mixing as the other actions: the context hash times 31 plus the request
         * hash.
         */
        override fun hashCode(): Int {
            var result = context.hashCode()
            result = 31 * result + request.hashCode()
            return result
        }

        override fun toString(): String = "ConfirmOrder(context=$context, request=$request)"
    }
}
