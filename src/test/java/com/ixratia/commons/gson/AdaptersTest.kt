package com.ixratia.commons.gson

import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import unnamed.GeoPoint
import java.time.LocalDateTime
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class AdaptersTest {

    @Test
    fun geoPointIsALatLonPair() {
        assertEquals("[55.75,-37.5]", GeoPointAdapter.toJson(GeoPoint(55.75, -37.5)))
        assertEquals(GeoPoint(-0.0, 180.0), GeoPointAdapter.fromJson("[-0.0, 180]"))
        // a third element or a missing one is refused
        assertThrows(IllegalStateException::class.java) { GeoPointAdapter.fromJson("[1.0, 2.0, 3.0]") }
        assertThrows(IllegalStateException::class.java) { GeoPointAdapter.fromJson("[1.0]") }
    }

    @Test
    fun localDateTimeWritesWholeSecondsAndReadsLeniently() {
        val t = LocalDateTime.of(2024, 2, 29, 7, 5, 9, 123_000_000)
        assertEquals("\"2024-02-29T07:05:09\"", LocalDateTimeAdapter.toJson(t))
        assertEquals(t.withNano(0), LocalDateTimeAdapter.fromJson(LocalDateTimeAdapter.toJson(t)))
        assertEquals(t, LocalDateTimeAdapter.fromJson("\"2024-02-29T07:05:09.123\""))
        assertEquals(LocalDateTime.of(2024, 2, 29, 7, 5), LocalDateTimeAdapter.fromJson("\"2024-02-29T07:05\""))
        assertThrows(JsonParseException::class.java) { LocalDateTimeAdapter.fromJson("\"2023-02-29T07:05:09\"") }
    }

    @Test
    fun offsetDateTimeKeepsItsOffset() {
        val t = OffsetDateTime.parse("2024-03-01T23:30:00.5+03:00")
        assertEquals(t, OffsetDateTimeAdapter.fromJson(OffsetDateTimeAdapter.toJson(t)))
        assertThrows(JsonParseException::class.java) { OffsetDateTimeAdapter.fromJson("\"2024-03-01T23:30:00\"") }
    }
}
