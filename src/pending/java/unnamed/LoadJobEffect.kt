/*
 * Launches loader.loadJob for an order when the completed ride state has no nearest-cars list yet,
 * and logs any failure that is not a cancellation. OrderConfirmDone takes the id from the
 * confirmed order, and OrderSummary takes it from the completed state. handleAction returns false
 * on every path.
 */
package unnamed

import kotlinx.coroutines.CancellationException

class LoadJobEffect(
    private val rideContext: OrderContext,
    private val loader: OrderLoader
) : ActionGuard<Action, State>() {

    override fun handleAction(action: Action, state: State): Boolean {
        when (action) {
            is OrderFlowEvent.OrderConfirmDone -> {
                val orderId = action.order.id
                if (state.getCompletedState(rideContext)?.nearestCars == null) {
                    launchWithBuffer(loader.scope, { t, _ -> loadJobError(t) }, JobReference(loader::loadJob)) { loader.loadJob(orderId) }
                }
                return false
            }
            is OrderSummary -> {
                // An empty list passes this check, but the inner check launches only when the list
                // is null, so an empty list never reloads.
                if (state.getCompletedState(rideContext)?.nearestCars?.takeIf { it.isNotEmpty() } == null) {
                    val orderId = state.getCompletedState(rideContext)?.orderId ?: return false
                    if (state.getCompletedState(rideContext)?.nearestCars == null) {
                        launchWithBuffer(loader.scope, { t, _ -> loadJobError(t) }, JobReference(loader::loadJob)) { loader.loadJob(orderId) }
                    }
                }
            }
        }
        return false
    }

    private fun loadJobError(th: Throwable) {
        // Cancellation is kept out of the log; other errors are recorded.
        if (th !is CancellationException) {
            LogRecorder.exception(th, "TaxiMeterGuards, loadJob")
        }
    }

}
