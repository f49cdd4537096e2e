package unnamed

import kotlinx.coroutines.Job as JobNode
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class OrdersUpdater(
    val scope: CoroutineScope,
    val passengerApi: ApiService2
) : OrdersUpdatable {
    private val timeoutNanos = 10.toDuration(DurationUnit.SECONDS)
    /**
     * EmptyJob lets cancel() run safely before any update.
     */
    private var updateOrdersJob: JobNode = EmptyJob

    override fun cancel() {
        updateOrdersJob.cancel(null)
    }

    override fun update(
        orders: ArrayList<Any?>,
        missedOrders: ArrayList<Any?>,
        removed: LinkedHashSet<Any?>,
        retryLimit: rightIconTintColor
    ) {
        scope.launchWithStrategy(
            retryLimit,
            JobHolder2(::updateOrdersJob)
        ) { doUpdateOrders(orders, missedOrders, removed) }
    }
}
