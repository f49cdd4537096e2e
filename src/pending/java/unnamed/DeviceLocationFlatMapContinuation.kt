package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Body of the `flatMapLatest` in `deviceLocationFlow`.
 *
 * Selects the inner flow on-the-fly based on [it].
 */
private suspend fun FlowCollector<DeviceLocationResult>.flatMapLatestLocation(it: Boolean, androidLocationProvider: LocationProvider) {
    // Under flatMapLatest, a new value of it cancels the inner flow that was running before.
    emitAll(
        when {
            // When false, a single Undetermined result is emitted and no location updates are
            // collected.
            it -> LocationUpdatesFlow(androidLocationProvider.locationFlow)
            else -> SingleValueFlow(DeviceLocationResult.Undetermined())
        }
    )
}
