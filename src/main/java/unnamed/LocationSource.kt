package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Written from its caller, CurrentLocationMiddleware (the device's location updates it turns into the app's
 * LocationState), over the registry's LocationProvider. Guess: while GPS is on the source is searching until a fix
 * comes, then each fix is found; with GPS off the location is missing (could not be determined).
 */
object LocationSource {
    @OptIn(ExperimentalCoroutinesApi::class)
    val locationUpdates: Flow<LocationUpdate>
        get() {
            val provider = Factory.registry
                .provider(DependencyKey.Plain(LocationProvider::class)).get() as LocationProvider
            return provider.locationFlow.flatMapLatest { enabled ->
                if (enabled) {
                    provider.cachedLocationFlow
                        .map<android.location.Location, LocationUpdate> { LocationUpdate.Found(it) }
                        .onStart { emit(LocationUpdate.Searching) }
                } else {
                    flowOf(LocationUpdate.Missing(LocationUnavailableReason.COULD_NOT_DETERMINE))
                }
            }
        }
}
