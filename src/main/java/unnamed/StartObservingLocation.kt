/*
 * Suspends until fine location permission is granted. It then streams location updates from
 * locationClient on the main looper into locationState until the calling coroutine is cancelled.
 */
package unnamed

import android.os.Looper
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

suspend fun LocationProvider2.startObservingLocation() {
    Logger.info("Waiting for location permission")
    awaitFinePermission()
    Logger.info("Location permission is granted")

    // collect only ends on cancellation, so this function runs as long as its caller.
    callbackFlow {
        val callback = object : LocationCallback() {
            override fun onLocationAvailability(availability: LocationAvailability) {
                // Availability changes are ignored.
            }

            override fun onLocationResult(result: LocationResult) {
                val location = result.lastLocation
                if (location != null) {
                    // trySend never suspends inside the callback, and its result is ignored;
                    // provider receives every non-null location either way.
                    trySend(location)
                    provider(location)
                }
            }
        }
        Logger.info("Location update receiver is registered")
        locationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
        // Stop receiving updates once the flow is cancelled.
        awaitClose { locationClient.removeLocationUpdates(callback) }
    }.collect(locationState)
}
