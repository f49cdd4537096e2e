package unnamed

import android.location.Location

/**
 * Written from its caller, CurrentLocationMiddleware (each update becomes the app's LocationState: Searching →
 * Determining, Found → LocationAvailable, Missing → NotAvailable with its reason).
 */
sealed class LocationUpdate {
    data object Searching : LocationUpdate()
    data class Found(val location: Location) : LocationUpdate()
    data class Missing(val reason: LocationUnavailableReason) : LocationUpdate()
}
