/*
 * Calling the instance sends an order update holding only the new local pickup time, with the id
 * wrapped in OrderId, and returns updateOrder's result.
 */
package unnamed

class OrderChangePickupContinuation(
    private val interactor: OrderActionsImpl,
    private val orderId: String,
    private val pickupAt: ArrivalTime,
) {
    suspend operator fun invoke() =
        interactor.passengerApi.updateOrder(
            OrderId(orderId),
            PatchOrderBody(pickup_at_local = pickupAt),
        )
}
