/*
 * Converts an Android Location into a DeviceLocation, leaving accuracy and speed null when the fix
 * does not report them.
 */
package unnamed

import android.location.Location

object LocationMapper {
  fun fromLocation(location: Location) = DeviceLocation(
    position = GeoPoint(location.latitude, location.longitude),
    time = TimeInstant.fromEpochMilliseconds(location.time),
    altitude = location.altitude,
    accuracy = if (location.hasAccuracy()) location.accuracy.toDouble() else null,
    speed = if (location.hasSpeed()) location.speed.toDouble() else null
  )
}
