/*
 * Stores a Route as one string of encoded-polyline characters. Coordinates are scaled by 1e5 to
 * integers, and each point is written as the change in latitude and longitude from the previous
 * point. deserialize reverses this by summing the decoded changes.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RoutePolylineSerializer : KSerializer<Route> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "com.ixratia.app.ui.map.route.Route",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): Route {
        val text = decoder.decodeString()
        // An empty string gives an empty Route. A string that ends part way through a value, or
        // after a latitude with no longitude, makes text[i++] run past the end and throw.
        return if (text.isNotEmpty()) {
            val points = mutableListOf<GeoPoint>()
            var lat: Int = 0
            var lng: Int = 0
            val length = text.length
            var i = 0
            while (i < length) {
                var latResult = 0
                var latShift = 0
                do {
                    // Each character carries five data bits plus a continuation bit worth 32; for
                    // example, 'A' is 65, which gives value 2 with no continuation.
                    val value = (text[i++].toInt() - 63)
                    latResult = latResult or ((value and 0x1f) shl latShift)
                    latShift += 5
                } while (value >= 32)
                // The lowest bit holds the sign: a result of 2 decodes to +1, and a result of 1
                // decodes to (0).inv() = -1. The decoded change is then added to the running
                // total.
                lat += if ((latResult and 1) != 0) (latResult shr 1).inv() else (latResult shr 1)
                var lngResult = 0
                var lngShift = 0
                do {
                    val value = (text[i++].toInt() - 63)
                    lngResult = lngResult or ((value and 0x1f) shl lngShift)
                    lngShift += 5
                } while (value >= 32)
                lng += if ((lngResult and 1) != 0) (lngResult shr 1).inv() else (lngResult shr 1)
                // The totals are in units of 1e-5 degrees, so a total of 1234568 becomes 12.34568.
                points.add(GeoPoint(lat / 1e5, lng / 1e5))
            }
            Route(points)
        } else {
            Route(emptyList())
        }
    }

    override fun serialize(encoder: Encoder, value: Route) {
        val buffer = StringBuilder()
        var previousLat = 0
        var previousLng = 0
        for (point in value.pointList) {
            // Rounds to the nearest 1e-5 degree, so 12.345678 gives 1234568. Only the difference
            // from the previous point is passed to PrebookingUtils.encodeSignedValue.
            val lat = Math.round(point.latitude * 1e5).toInt()
            val lng = Math.round(point.longitude * 1e5).toInt()
            buffer.append(PrebookingUtils.encodeSignedValue(lat - previousLat))
            buffer.append(PrebookingUtils.encodeSignedValue(lng - previousLng))
            previousLat = lat
            previousLng = lng
        }
        encoder.encodeString(buffer.toString())
    }
}
