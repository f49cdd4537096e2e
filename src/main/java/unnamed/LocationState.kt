/*
 * Models a location lookup as a closed set of states: a known location, an unavailable one whose
 * reason defaults to could-not-determine, or one still being determined.
 */
package unnamed

import android.location.Location

sealed class LocationState {

    data class LocationAvailable(
        val location: Location
    ) : LocationState() {
        // Coordinates are masked so they never end up in logs.
        override fun toString() = "${LocationAvailable::class.simpleName}(location.lat=*,location.lng=*)"
    }

    data class NotAvailable(
        val reason: LocationUnavailableReason = LocationUnavailableReason.COULD_NOT_DETERMINE
    ) : LocationState()

    data object Determining : LocationState()

    override fun toString(): String = this::class.simpleName.toString()
}
