/*
 * Maps each incoming AppState to a StateProjector.Mode for the ride named by mapper.rideAlias and
 * emits it downstream. Visibility is true only while the activity lifecycle is in the resumed
 * state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class RideMapCollector<T>(
    private val collector: FlowCollector<StateProjector.Mode>,
    private val mapper: StateProjector,
) : FlowCollector<AppState> {
    override suspend fun emit(value: AppState) {
        // States with no ride for this alias are dropped, so nothing is emitted for them.
        val rs = value.getRideState(mapper.rideAlias) ?: return
        val visible =
            value.activityLifecycleState == LifecycleState.ResumedState
        // Booking and Tracking first flag open modals or active overlays, then whether a ride
        // catalog exists.
        val mapped: StateProjector.Mode = when (rs) {
            is RideFlow.MapState -> StateProjector.Mode.Idle(visible)
            is RideFlow.BookingState ->
                StateProjector.Mode.Booking(
                    rs.modalState != null || value.overlayState.isActive,
                    value.getRideCatalog(mapper.rideAlias) != null,
                    visible,
                )
            is RideFlow.TrackingState ->
                StateProjector.Mode.Tracking(
                    rs.modalState != null ||
                        value.orderHistoryState() != null ||
                        value.overlayState.isActive,
                    value.getRideCatalog(mapper.rideAlias) != null,
                    value.orderTracking()?.findStop(rs.orderId)?.status,
                    visible,
                )
        }
        collector.emit(mapped)
    }
}
