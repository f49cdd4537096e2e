/*
 * A suspend-lambda state machine that confirms an order. It loads device info, builds a
 * ConfirmOrderPayload from the request, and returns the OrderResponse from orderActions.confirm.
 * The label field records the resume point: 0 starts the load, 1 resumes with device info, and 2
 * resumes with the confirm result. Any other label throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

@CoroutineDebugInfo(
    c = "com.ixratia.app.architecture.orders.OrderInteractor\$confirm\$2",
    f = "OrderInteractor.kt",
    l = [221, 222],
    m = "invokeSuspend"
)
class OrderConfirmCoroutine(
    @JvmField val interactor: OrderInteractor,
    @JvmField val request: OrderConfirmRequest,
    completion: Resumable<in OrderConfirmCoroutine>?
) : SuspendLambdaBase(2, completion as Resumable<Any?>?), (Any?, Any?) -> Any? {

    /**
     * Resume point of the state machine; it is set just before each suspending call so the next
     * invokeSuspend enters the matching branch.
     */
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Resumable<*>): Resumable<Unit> {
        return OrderConfirmCoroutine(
            interactor,
            request,
            completion as Resumable<in OrderConfirmCoroutine>
        ) as Resumable<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The receiver itself never runs; create builds a fresh instance from the same interactor
        // and request, so every invoke starts at label 0.
        return (create(p1 as CoroutineScope, p2 as Resumable<*>) as OrderConfirmCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        val owner = interactor
        val deviceInfoResult: Any?
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failure delivered as the resume result is rethrown before the result is cast
                // to OrderResponse.
                Outcomes.rethrowFailure(result)
                return result as OrderResponse
            }
            Outcomes.rethrowFailure(result)
            deviceInfoResult = result
        } else {
            Outcomes.rethrowFailure(result)
            val pending = owner.deviceInfoSource.load(false)
            // The label is set before awaiting, so if the await suspends, the later resume goes to
            // the state 1 branch with the device info as result.
            label = 1
            deviceInfoResult = SharedHelpers.await(pending, this)
            if (deviceInfoResult === suspended) {
                return suspended
            }
        }
        val deviceInfo = deviceInfoResult as DeviceInfo
        val orderActions = owner.orderActions
        val source = request
        // Waypoints are sent without their local identifiers.
        val pickup = source.pickup.copy(localId = null)
        // A null stops list or dropoff stays null; only present waypoints are copied.
        val stops = source.stops?.map { it.copy(localId = null) }
        val dropoff = source.dropoff?.copy(localId = null)
        val preset = source.preset
        val presetText = preset?.text
        val flightNumber = source.flight?.number
        val presetId = preset?.id
        // The thirteenth argument is always null, while all other values come from the request,
        // the device info or the cleaned waypoints.
        val payload = ConfirmOrderPayload(
            source.serviceClassId,
            pickup,
            source.pickupTime,
            deviceInfo,
            stops,
            dropoff,
            source.payment,
            source.options,
            presetText,
            flightNumber,
            presetId,
            source.mode,
            null,
            source.comment,
            source.promoCode,
            source.passengers,
            source.referenceCode
        )
        // The label is set to 2 before confirm, so a suspended confirm resumes straight into the
        // branch that returns the response.
        label = 2
        val response = orderActions.confirm(payload, this)
        if (response === suspended) {
            return suspended
        }
        return response as OrderResponse
    }
}
