/*
 * Fetches device info and suspends until its result arrives. It then sends an order update
 * carrying the payment method id and that result as mobile data.
 */
package unnamed

class ChangePaymentMethodCoroutine(
    private val interactor: OrderInteractor,
    private val methodType: String,
    private val methodId: String,
) {
    suspend operator fun invoke(): OrderResponse? {
        val deviceInfo = interactor.deviceInfoProvider.fetch(false)
        val jsonInfo = awaitResult(deviceInfo)

        return interactor.passengerApi.updateOrder(
            orderId = methodType,
            request = PatchOrderBody(paymentMethodId = methodId, mobileData = jsonInfo)
        )
    }
}
