/*
 * Fetches one order from the passenger API by wrapping its id in OrderId.
 */
package unnamed

internal class OrderFetchContinuation(
    private val interactor: OrdersUpdater,
    private val orderId: String
) {
    suspend operator fun invoke(): OrderResponse {
        return interactor.passengerApi.getOrder(OrderId(orderId))
    }
}
