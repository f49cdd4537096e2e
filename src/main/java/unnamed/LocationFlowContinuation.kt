/*
 * Emits the provider's last location into the flow only if one exists and isRecentEnough accepts
 * it for the provider's interval.
 */
package unnamed

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Location>.emitRecentLocation(provider: LocationProvider2) {
    val lastLocation = provider.locationState.value ?: return
    val maxAge = provider.interval

    if (provider.isRecentEnough(lastLocation, maxAge)) {
        emit(lastLocation)
    }
}
