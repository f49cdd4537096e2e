package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

// Places and numbers as the app's shared converter reads them.
class PlaceJsonTest {
    private val json = JsonElementConverters.converter

    @Test
    fun placeIdMakesAReferenceAndEverythingElseASiteThatNeedsAPosition() {
        val ref = json.decodeFromString(Place.serializer(), """{"place_id":"p1","line1":"A"}""")
        assertEquals(Place.LocationReference("p1", line1 = "A"), ref)
        val site = json.decodeFromString(Place.serializer(), """{"position":[51.5,-0.1],"type":"airport"}""") as Place.Site
        assertEquals(GeoPoint(51.5, -0.1), site.position)
        assertTrue(site.canHaveWelcomeBoard())
        assertThrows(SerializationException::class.java) { json.decodeFromString(Place.serializer(), """{"line1":"A"}""") }
    }

    @Test
    fun asIntTakesOnlyWholeNumbersInIntRange() {
        assertEquals(42, JsonElementConverters.asInt(JsonPrimitive("42")))
        assertNull(JsonElementConverters.asInt(JsonPrimitive(4.5)))
        assertNull(JsonElementConverters.asInt(JsonPrimitive(3_000_000_000L)))
        assertEquals(4.5, JsonElementConverters.asDouble(JsonPrimitive("4.5"))!!, 0.0)
    }
}
