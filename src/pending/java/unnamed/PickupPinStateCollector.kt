/*
 * Maps each upstream value to an ActiveOrder pin state for the ride in config.rideContext and
 * forwards it downstream. Each value must be an AppState, or the cast throws.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PickupPinStateCollector<T>(
    private val collector: FlowCollector<OrderState2.ActiveOrder>,
    private val config: PaddingState
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val appState = value as AppState
        // An ActiveOrder is emitted only when both a ride point and a completed state exist; if
        // either is null, the value is dropped and nothing is emitted.
        getRidePoint(appState, config.rideContext)
            .let { ridePoint ->
                getCompletedState(appState, config.rideContext)
                    .let { completedState ->
                        if (ridePoint != null && completedState != null) {
                            OrderState2.ActiveOrder(
                                pin = ridePoint,
                                showPickupLabel = completedState.driverRoute.modalState
                            )
                        } else {
                            null
                        }
                    }
            }
            ?.let { collector.emit(it) }
    }
}
