package unnamed

import android.location.Location

/** LocationProvider2's fallback: the last known location the preferences keep; null before the first fix. */
class FallbackLocation(private val kind: Int, private val preferences: AppPreferences) : () -> Location? {
    override fun invoke(): Location? = preferences.lastKnownLocation?.let { point ->
        Location("preferences").apply {
            latitude = point.latitude
            longitude = point.longitude
        }
    }
}
