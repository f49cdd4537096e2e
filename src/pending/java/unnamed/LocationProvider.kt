package unnamed

import android.location.Location

internal interface LocationProvider {
    fun getLocationUpdates(): LocationStream
    fun registerListener(listener: LocationCallback): Boolean
    /**
     * The nullable results mean callers must handle having no location.
     */
    fun getLocationAt(timeStamp: Long): Location?
    fun getLastLocation(): Location?
    fun getLocationFlow(): LocationStream
}
