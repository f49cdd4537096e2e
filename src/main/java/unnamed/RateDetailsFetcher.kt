/*
 * Suspending function that loads the rate popover for the stored order id through the interactor's
 * passenger API.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RateDetailsFetcher(
    val interactor: OrderActionsImpl,
    val orderId: String
) : suspend (CoroutineScope) -> OrderRateDetails {
    override suspend fun invoke(scope: CoroutineScope): OrderRateDetails = interactor.passengerApi.getRatePopover(OrderId(orderId))
}
