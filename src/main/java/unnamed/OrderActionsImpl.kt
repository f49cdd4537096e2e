package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.seconds

/** The name OrderActionReducer2 and the order jobs give it. */
typealias OrderInteractor = OrderActions

/**
 * Written from its callers: OrderActionReducer2 (orderInteractor). The order requests: each starts
 * one request and hands its result or failure to the given callback.
 */
interface OrderActions : java.io.Closeable {
    /** Called as OrderActionReducer2 starts; the requests' scope already runs from construction, so nothing more is needed. */
    fun start() = Unit

    fun cancelOrder(orderId: String, complete: (kotlin.Result<CancelOrderResponse>) -> Unit)
    fun getRateDetails(orderId: String, complete: (kotlin.Result<OrderRateDetails>) -> Unit)
    fun changePickupAt(orderId: String, pickupAt: ArrivalTime, complete: (kotlin.Result<OrderResponse>) -> Unit)
    fun confirmOrder(confirmRequest: OrderConfirmRequest, complete: (kotlin.Result<OrderResponse>) -> Unit)
    fun sendRating(orderId: String, rating: Int, complete: (kotlin.Result<OrderResponse>) -> Unit)
    fun changePaymentMethod(orderId: String, paymentMethodId: String, complete: (kotlin.Result<OrderResponse>) -> Unit)
    fun changeComment(orderId: String, text: String?, typeId: String?, complete: (kotlin.Result<OrderResponse>) -> Unit)
    fun changeReference(orderId: String, reference: String, complete: (kotlin.Result<OrderResponse>) -> Unit)
    fun submitFeedback(
        orderId: String,
        rating: Int,
        comment: String?,
        reasons: List<String>?,
        tip: SendFeedbackTipsBody?,
        complete: (kotlin.Result<OrderResponse>) -> Unit,
    )
    fun deleteOrder(orderId: String, complete: (kotlin.Result<Unit>) -> Unit)
    fun changeRoute(orderId: String, changeRequest: ChangeRouteRequest, complete: (kotlin.Result<OrderResponse>) -> Unit)
    fun sendCancellationReason(orderId: String, reason: String, complete: (kotlin.Result<OrderResponse>) -> Unit)
    /** Written from its caller (OrderActionReducer2's full feedback): the answer to the ride's survey question. */
    fun sendSurvey(order_id: String, answer: SurveyAnswer, complete: (kotlin.Result<Unit>) -> Unit)
}

/**
 * Each method starts one request in the shared scope and passes its callback on.
 */
class OrderActionsImpl(
    parentScope: CoroutineScope,
    val passengerApi: ApiService2,
    val passengerV1Api: ApiService,
    val deviceInfoProvider: DeviceInfoProvider
) : OrderActions {

    val timeout = 15.seconds

    /**
     * This scope comes from the parent's context, and close cancels it.
     */
    private val scope: CoroutineScope = CoroutineScope(parentScope.coroutineContext + Job(parentScope.coroutineContext[Job]))
    /**
     * Starts as an ended job rather than null, so confirmOrder can read isActive before any
     * confirmation has been launched.
     */
    private var orderConfirmationJob: Job = EmptyJob

    override fun deleteOrder(orderId: String, complete: (kotlin.Result<Unit>) -> Unit) {
        scope.launchCatching(complete) { passengerV1Api.deleteOrder(orderId) }
    }

    override fun getRateDetails(orderId: String, complete: (kotlin.Result<OrderRateDetails>) -> Unit) {
        scope.launchCatching(complete) { RateDetailsFetcher(this@OrderActionsImpl, orderId).invoke(this) }
    }

    override fun changePickupAt(
        orderId: String,
        pickupAt: ArrivalTime,
        complete: (kotlin.Result<OrderResponse>) -> Unit
    ) {
        scope.launchCatching(complete) { OrderChangePickupContinuation(this@OrderActionsImpl, orderId, pickupAt)() }
    }

    override fun confirmOrder(confirmRequest: OrderConfirmRequest, complete: (kotlin.Result<OrderResponse>) -> Unit) {
        // Only one confirmation may run at a time. A second call made while one is active is
        // logged and dropped, and its callback is never called.
        if (orderConfirmationJob.isActive) {
            Logger3.warn("OrderActionsImpl", "Confirm request already running")
            return
        }

        // The launched job is kept in orderConfirmationJob.
        orderConfirmationJob = scope.launchReporting(complete) {
            val deviceInfo = deviceInfoProvider.collectDeviceInfo(false).first()
            passengerApi.createOrder(confirmRequest.toBody(deviceInfo))
        }
    }

    override fun sendRating(orderId: String, rating: Int, complete: (kotlin.Result<OrderResponse>) -> Unit) {
        scope.launchCatching(complete) { passengerApi.submitOrderFeedback(OrderId(orderId), UpdateFeedbackRatingBody(rating)) }
    }

    override fun changePaymentMethod(
        orderId: String,
        paymentMethodId: String,
        complete: (kotlin.Result<OrderResponse>) -> Unit,
    ) {
        scope.launchCatching(complete) {
            // Device info is fetched first so that it goes in the same patch request.
            val deviceInfo = deviceInfoProvider.collectDeviceInfo(false).first()
            passengerApi.updateOrder(OrderId(orderId), PatchOrderBody(payment_method_id = paymentMethodId, device_info = deviceInfo))
        }
    }

    override fun changeComment(
        orderId: String,
        text: String?,
        typeId: String?,
        complete: (kotlin.Result<OrderResponse>) -> Unit,
    ) {
        scope.launchCatching(complete) {
            OrderCommentChangeCoroutine(this@OrderActionsImpl, orderId, text, typeId).changeComment()
        }
    }

    override fun changeReference(orderId: String, reference: String, complete: (kotlin.Result<OrderResponse>) -> Unit) {
        scope.launchCatching(complete) { ChangeReferenceCoroutine(this@OrderActionsImpl, orderId, reference)() }
    }

    override fun submitFeedback(
        orderId: String,
        rating: Int,
        comment: String?,
        reasons: List<String>?,
        tip: SendFeedbackTipsBody?,
        complete: (kotlin.Result<OrderResponse>) -> Unit,
    ) {
        scope.launchCatching(complete) {
            // The comment is trimmed of surrounding whitespace, and a null comment stays null.
            passengerApi.sendOrderFeedback(OrderId(orderId), SendFeedbackBody(rating, comment?.trim(), reasons, tip))
        }
    }

    override fun cancelOrder(orderId: String, complete: (kotlin.Result<CancelOrderResponse>) -> Unit) {
        scope.launchCatching(complete) { passengerApi.cancelOrder(OrderId(orderId)) }
    }

    override fun changeRoute(orderId: String, changeRequest: ChangeRouteRequest, complete: (kotlin.Result<OrderResponse>) -> Unit) {
        scope.launchCatching(complete) {
            passengerV1Api.changeWaypoints(
                orderId,
                WaypointsRequest(WaypointsList(changeRequest.list), changeRequest.searchNearAddress)
            )
        }
    }

    override fun sendCancellationReason(orderId: String, reason: String, complete: (kotlin.Result<OrderResponse>) -> Unit) {
        scope.launchCatching(complete) { passengerApi.submitCancellationReason(OrderId(orderId), SetOrderCancellationReasonBody(reason)) }
    }

    override fun sendSurvey(order_id: String, answer: SurveyAnswer, complete: (kotlin.Result<Unit>) -> Unit) {
        scope.launchCatching(complete) { SendQuestionAnswerCoroutine(this@OrderActionsImpl, order_id, QuestionAnswerBody(answer.slug, answer.answer)).run() }
    }

    /**
     * Cancels this scope along with the requests started from it that are still running.
     */
    override fun close() {
        scope.cancel(null)
    }

}

/** The confirm request as the orders endpoint takes it, with the device info collected for it. */
internal fun OrderConfirmRequest.toBody(deviceInfo: DeviceInfo) = ConfirmOrderBody(
    service_id = serviceId,
    pickup = pickup,
    payment_method_id = paymentMethodId,
    device_info = deviceInfo,
    stops = stops,
    dropoff = dropoff,
    pickup_at_local = pickupAtLocal,
    pickup_details = pickupDetails,
    comment = comment?.text,
    reference = reference?.text,
    comment_id = comment?.id,
    passenger = passenger,
    taxi_pass = null,
    public_key_fingerprint = publicKeyFingerprint,
    external_id = externalId,
    expected_duration = expectedDuration,
    paymentId = failedPaymentId,
)
