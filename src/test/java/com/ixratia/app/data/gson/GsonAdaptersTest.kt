package com.ixratia.app.data.gson

import com.google.gson.GsonBuilder
import com.ixratia.commons.geosearch.gson.AutocompleteTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import unnamed.GeoPoint
import unnamed.Place
import unnamed.Route

// The gson adapters: a route as the encoded polyline format's own example, and a search result with a
// place_id read as a location reference.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GsonAdaptersTest {
    private val gson = GsonBuilder()
        .registerTypeAdapter(Route::class.java, RouteAdapter())
        .registerTypeAdapter(Place::class.java, AutocompleteTypeAdapter)
        .create()

    @Test
    fun routeReadsItsPolylineAndWritesItBack() {
        val polyline = "\"_p~iF~ps|U_ulLnnqC_mqNvxq`@\""
        val route = gson.fromJson(polyline, Route::class.java)
        assertEquals(listOf(GeoPoint(38.5, -120.2), GeoPoint(40.7, -120.95), GeoPoint(43.252, -126.453)), route.pointList)
        assertEquals(polyline, gson.toJson(route, Route::class.java))
        // an empty polyline is no route
        assertNull(gson.fromJson("\"\"", Route::class.java))
    }

    @Test
    fun aResultWithAPlaceIdIsALocationReference() {
        val place = gson.fromJson("""{"place_id":"p1","line1":"Baker Street 221b"}""", Place::class.java)
        assertEquals(Place.LocationReference(place_id = "p1", line1 = "Baker Street 221b"), place)
    }
}
