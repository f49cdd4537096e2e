/*
 * Refetches each given order id in turn, each under the interactor's timeout, and folds the
 * outcomes into an OrdersState2. Successful fetches become terminated orders listed after
 * otherOrders. Failures with status 404 mark the id as removed, and other failures are dropped.
 * Active orders pass through unchanged.
 */
package unnamed

import com.ixratia.commons.remote.errors.toError
import kotlinx.coroutines.withTimeout

internal class OrdersUpdateContinuation(
    private val orderIds: LinkedHashSet<String>,
    private val interactor: OrdersUpdater,
    private val orders: ArrayList<Order>,
    private val otherOrders: ArrayList<Order>
) {
    suspend operator fun invoke(): OrdersState2 {
        // Ids are fetched one after another, and runCatching turns a timeout into a Failure
        // instead of aborting the rest.
        val results = orderIds.map { orderId ->
            runCatching {
                withTimeout(interactor.timeout) {
                    OrderFetchContinuation(interactor, orderId)()
                }.order
            }.fold(
                onSuccess = { OrderUpdateResult.Success(it, orderId) },
                onFailure = { OrderUpdateResult.Failure(it.toError(), orderId) }
            )
        }

        val cancelledOrderUids = mutableSetOf<String>()
        val successfulResults = arrayListOf<TerminatedOrder>()
        for (result in results) {
            when (result) {
                is OrderUpdateResult.Success -> successfulResults += result.order.toTerminated()
                is OrderUpdateResult.Failure -> if (result.error?.code == NullableStatusCode(404)) {
                    cancelledOrderUids += result.orderId
                }
            }
        }
        return OrdersState2(
            activeOrders = orders,
            terminatedOrders = otherOrders.map { it.toTerminated() } + successfulResults,
            removedIds = cancelledOrderUids
        )
    }
}
