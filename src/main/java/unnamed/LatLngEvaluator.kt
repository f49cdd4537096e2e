package unnamed

import android.animation.TypeEvaluator
import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Interpolates between two points on a sphere using spherical linear interpolation
 */
internal class LatLngEvaluator : TypeEvaluator<LatLng> {

    override fun evaluate(fraction: Float, from: LatLng, to: LatLng): LatLng {

        val fromLat = Math.toRadians(from.latitude)
        val fromLon = Math.toRadians(from.longitude)
        val toLat = Math.toRadians(to.latitude)
        val toLon = Math.toRadians(to.longitude)

        // cosine of latitudes
        val cosFromLat = cos(fromLat)
        val cosToLat = cos(toLat)

        // Computing angular distance
        val angularDistance = 2 * asin(sqrt(sin((fromLat - toLat) / 2).pow(2.0)
                + cosFromLat * cosToLat * sin((fromLon - toLon) / 2).pow(2.0)))

        // Equal or antipodal points give a sine near zero, which would divide by zero below. In
        // that case the start point is returned unchanged.
        return if (sin(angularDistance) < 1E-6) {
            from
        } else {
            val sinAngularDistance = sin(angularDistance)

            // Parameters used to interpolate a new location
            val fromCoef = sin((1 - fraction) * angularDistance) / sinAngularDistance
            val toCoef = sin(fraction * angularDistance) / sinAngularDistance

            // Converting spherical coordinates to Cartesian and interpolate
            val x = fromCoef * cosFromLat * cos(fromLon) + toCoef * cosToLat * cos(toLon)
            val y = fromCoef * cosFromLat * sin(fromLon) + toCoef * cosToLat * sin(toLon)
            val z = fromCoef * sin(fromLat) + toCoef * sin(toLat)

            // Converting Cartesian coordinates to latitude/longitude
            val lat = atan2(z, sqrt(x * x + y * y))
            // atan2 keeps the longitude within -180..180 degrees after conversion.
            val lng = atan2(y, x)

            LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
        }
    }

}
