/*
 * Converts between GeoPoint, Google Maps LatLng and Android Location, measures distances with
 * Location.distanceBetween, and projects a point along a bearing on a sphere.
 */
package unnamed

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

fun GeoPoint.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

/**
 * Computes a great-circle destination: dividing by the radius in metres gives the angular distance
 * in radians, so bearing 0 from (0, 0) over 111195 m gives about (1, 0).
 */
fun offsetLatLng(latLng: LatLng, distanceMeters: Double, bearingDegrees: Double): LatLng {
    val angularDistance = distanceMeters / 6371009.0
    val bearingRad = Math.toRadians(bearingDegrees)
    val lat1 = Math.toRadians(latLng.latitude)
    val lon1 = Math.toRadians(latLng.longitude)
    val cosDistance = cos(angularDistance)
    val sinDistance = sin(angularDistance)
    val sinLat1 = sin(lat1)
    val sinDistanceCosLat1 = sinDistance * cos(lat1)
    val sinLat2 = cos(bearingRad) * sinDistanceCosLat1 + cosDistance * sinLat1
    val lon2 = lon1 + atan2(sin(bearingRad) * sinDistanceCosLat1,
        cosDistance - sinLat1 * sinLat2)
    return LatLng(Math.toDegrees(asin(sinLat2)), Math.toDegrees(lon2))
}

fun distanceBetween(initial: GeoPoint, to: GeoPoint): Double {
    // Location.distanceBetween writes the distance in metres into results[0], which is then
    // widened from Float.
    val results = FloatArray(1)
    Location.distanceBetween(initial.latitude, initial.longitude, to.latitude, to.longitude, results)
    return results[0].toDouble()
}

fun fromLatLng(value: LatLng): GeoPoint {
    return GeoPoint(value.latitude, value.longitude)
}

fun fromLocation(l: Location): GeoPoint {
    return GeoPoint(l.latitude, l.longitude)
}

/**
 * Renamed on the JVM because this extension and fromLocation(Location) would otherwise compile to
 * the same static signature.
 */
@JvmName("fromLocationOf")
fun Location.fromLocation(): GeoPoint = fromLocation(this)

fun distanceBetween(initial: LatLng, to: LatLng): Double {
    val results = FloatArray(1)
    Location.distanceBetween(initial.latitude, initial.longitude, to.latitude, to.longitude, results)
    return results[0].toDouble()
}

fun locationToLatLng(l: Location): LatLng {
    return LatLng(l.latitude, l.longitude)
}
