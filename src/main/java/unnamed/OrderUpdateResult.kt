// Written from its callers: OrdersUpdateContinuation.
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

/** One order fetch's outcome, with the id it was fetched under. */
internal sealed class OrderUpdateResult {
    abstract val orderId: String

    class Success(val order: Order, override val orderId: String) : OrderUpdateResult()

    class Failure(val error: WheelyApiError?, override val orderId: String) : OrderUpdateResult()
}
