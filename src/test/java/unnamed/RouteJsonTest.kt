package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

// The active route's polyline as the API sends it (the encoded polyline format's own example).
class RouteJsonTest {
    private val payload = """{"route":"_p~iF~ps|U_ulLnnqC_mqNvxq`@","stops":[[40.7,-120.95]],"bearing":90.0,"rebuild_enabled":true,"eta":300}"""

    @Test
    fun polylineDecodesToPointsAndEncodesBack() {
        val response = json.decodeFromString(ActiveRouteResponse.serializer(), payload)
        assertEquals(listOf(GeoPoint(38.5, -120.2), GeoPoint(40.7, -120.95), GeoPoint(43.252, -126.453)),
            response.route!!.pointList)
        assertEquals(listOf(GeoPoint(40.7, -120.95)), response.stops)
        // each point is written as its difference from the one before, signs folded in
        assertEquals("\"_p~iF~ps|U_ulLnnqC_mqNvxq`@\"", json.encodeToString(RoutePolylineSerializer, response.route!!))
        // an empty string is an empty route
        assertEquals(emptyList<GeoPoint>(), json.decodeFromString(RoutePolylineSerializer, "\"\"").pointList)
    }
}
