/*
 * Loads active orders in the given scope and keeps the running job so dismiss can cancel it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PassengerOrdersPresenter(
    val scope: CoroutineScope,
    val passengerApi: ApiService2
) : ActiveOrdersInteractor {
    /**
     * Starts as EmptyJob so dismiss before any load still has a job to cancel; it is handed to
     * launchWithStrategy by property reference.
     */
    var loadOrdersJob: Job

    init {
        this.loadOrdersJob = EmptyJob
    }

    public override fun dismiss() {
        this.loadOrdersJob.cancel(null)
    }

    override fun load(strategy: (kotlin.Result<OrderCollection>) -> Unit) {
        this.scope.launchWithStrategy(strategy, JobReference(this::loadOrdersJob)) {
            ActiveOrdersLoader(this@PassengerOrdersPresenter)()
        }
    }
}
