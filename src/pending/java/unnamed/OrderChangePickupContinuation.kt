package unnamed

class OrderChangePickupContinuation(
    private val interactor: OrderInteractor,
    private val orderId: String,
    private val pickupAt: ArrivalTime,
) {
    /**
     * Each call sends a fresh update whose patch body sets only pickupAt.
     */
    suspend operator fun invoke() =
        interactor.passengerApi.updateOrder(
            orderId = orderId,
            body = PatchOrderBody(pickupAt = pickupAt),
        )
}
