/*
 * Runs order updates as coroutines in the given scope and keeps the running job in
 * updateOrdersJob, so cancel can stop it. update calls launchWithStrategy with the optional
 * callback and a JobSlot bound to that property, and the launched work runs
 * OrdersUpdateContinuation over the current, missed and removed orders.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class OrdersUpdater(
    val scope: CoroutineScope,
    val passengerApi: ApiService2
) : OrdersUpdatable {
    /** Each order fetch's own limit (OrdersUpdateContinuation). */
    val timeout = 10.toDuration(DurationUnit.SECONDS)
    /**
     * Holds EmptyJob until the first update, so cancel always has a job to act on.
     */
    var updateOrdersJob: Job = EmptyJob

    override fun cancel() {
        updateOrdersJob.cancel(null)
    }

    override fun update(
        orders: ArrayList<Order>,
        missedOrders: ArrayList<Order>,
        removed: LinkedHashSet<String>,
        callback: ((kotlin.Result<OrdersState2>) -> Unit)?
    ) {
        scope.launchWithStrategy(
            callback,
            JobSlot(::updateOrdersJob)
        ) { OrdersUpdateContinuation(removed, this@OrdersUpdater, orders, missedOrders)() }
    }
}
