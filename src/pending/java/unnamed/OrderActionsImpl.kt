package unnamed

import kotlinx.coroutines.Job
import kotlin.time.Duration.Companion.seconds

/**
 * Each method starts one request in the shared scope and passes its fail handler to
 * launchWithStrategy.
 */
class OrderActionsImpl(
    parentScope: CoroutineScope2,
    private val passengerApi: ApiService2,
    private val passengerV1Api: ApiService,
    private val deviceInfoProvider: DeviceInfoProvider
) : OrderActions {

    private val timeout = 15.seconds

    /**
     * This scope comes from the parent's context, and close cancels it.
     */
    private val scope: ManagedScope = parentScope.coroutineContext.createScope()
    /**
     * Starts as EmptyJob rather than null, so confirmOrder can read isActive before any
     * confirmation has been launched.
     */
    private var orderConfirmationJob: Job = EmptyJob

    override fun loadOrder(orderId: String?, fail: ActionHandler5) {
        scope.launchWithStrategy(fail) { passengerV1Api.getOrder(orderId) }
    }

    override fun fetchRateDetails(orderId: String, fail: titleStyle) {
        scope.launchWithStrategy(fail) { passengerApi.fetchRateDetails(orderId) }
    }

    override fun setPickupTime(
        orderId: String,
        pickupAtLocal: LocalDateTimeWrapper,
        fail: ActionHandler4
    ) {
        scope.launchWithStrategy(fail) { passengerApi.setPickupTime(orderId, pickupAtLocal.toString()) }
    }

    override fun confirmOrder(confirmRequest: OrderConfirmRequest, fail: PaymentRetryFunction) {
        // Only one confirmation may run at a time. A second call made while one is active is
        // logged and dropped, and its fail handler is never passed on.
        if (orderConfirmationJob.isActive) {
            Logger3.w("Confirm request already running")
            return
        }

        // The strategy keeps the launched job in orderConfirmationJob
        scope.launchWithStrategy(fail, SingleJobStrategy(this::orderConfirmationJob)) {
            passengerApi.confirmOrder(confirmRequest)
        }
    }

    override fun retryPayment(orderId: String, amount: Int, fail: ActionInvoker2) {
        scope.launchWithStrategy(fail) { passengerApi.retryPayment(orderId, amount) }
    }

    override fun selectPaymentMethod(
        orderId: String,
        paymentMethodId: String,
        fail: PaymentOrderHandler,
    ) {
        scope.launchWithStrategy(fail) { passengerApi.selectPaymentMethod(orderId, paymentMethodId) }
    }

    override fun updatePaymentMethod(
        orderId: String,
        paymentMethodId: String?,
        comment: String?,
        fail: DispatchingFunction7,
    ) {
        scope.launchWithStrategy(fail) {
            passengerApi.setPaymentMethod(
                id = orderId,
                paymentMethodId = paymentMethodId,
                comment = comment,
            )
        }
    }

    override fun updateDriverTips(fail: subtitleView) {
        scope.launchWithStrategy(fail) { passengerV1Api.changeOrder() }
    }

    override fun submitRating(orderId: String, feedback: String?, fail: MultiActionFunction) {
        scope.launchWithStrategy(fail) { passengerApi.changeReference(orderId, request = ChangeReferenceRequest(feedback)) }
    }

    override fun updateOrderItems(
        orderId: String,
        recipients: Int,
        orderComment: String?,
        postMentTags: List<OrderTag>?,
        infoMentTags: IntermediateTags?,
        fail: ActionHandler3,
    ) {
        scope.launchWithStrategy(fail) {
            // The comment is trimmed of surrounding whitespace, and a null comment stays null.
            passengerApi.updateOrderItems(
                id = orderId,
                request = OrderItemsRequest(
                    passengersCount = recipients,
                    comment = orderComment?.trim(),
                    postMentTags = postMentTags,
                    infoMentTags = infoMentTags,
                )
            )
        }
    }

    override fun answerQuestion(orderId: String, answer: OrderAnswer, fail: LambdaRouter) {
        // The single answer is sent as a one-element list.
        scope.launchWithStrategy(fail) { passengerApi.updateRangeData(orderId, listOf(answer)) }
    }

    override fun reportProblem(orderId: String, fail: ReportCallback) {
        scope.launchWithStrategy(fail) { passengerApi.reportOrderProblemYak(orderId) }
    }

    override fun changeRoute(orderId: String, changeRouteRequest: ChangeRouteRequest, fail: ActionFunction2) {
        scope.launchWithStrategy(fail) {
            passengerV1Api.changeWaypoints(
                orderId,
                WaypointsRequest(WaypointsList(changeRouteRequest.list), changeRouteRequest.searchNearAddress)
            )
        }
    }

    override fun cancelOrderWithReason(orderId: String, reasonKey: String, fail: SwitchFunction7) {
        // The cancel request also carries whether the device is a tablet.
        scope.launchWithStrategy(fail) { passengerV1Api.cancelOrder(orderId, CancelRequest(reasonKey, deviceInfoProvider.isTablet)) }
    }

    /**
     * Cancels this scope along with the requests started from it that are still running.
     */
    override fun close() {
        scope.cancel(null)
    }

}
