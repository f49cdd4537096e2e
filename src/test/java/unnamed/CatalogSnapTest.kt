package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.obj.User2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A search result inside a zone, picked for the destination (LocationPickerMiddleware's SearchRequestHandler and
 * pickSnappingSite): a zone with one drop-off point puts the destination there; one with several opens the pick on map
 * (RideCatalogReducer's RequestPickOnMap) on the picked place, to be snapped for a drop-off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CatalogSnapTest.TestApp::class)
class CatalogSnapTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val catalog = destinationCatalog(Place.Site(position = GeoPoint(51.5237, -0.1585)))
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                subState = RideListItem.RideItem(RideState2(RideContext.Default, catalogState = catalog)),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val downing = Place.Site(position = GeoPoint(51.5034, -0.1276), line1 = "10 Downing Street")

    private fun point(id: String, lat: Double, vararg sides: String) = SnappingPoint(
        id, id, restriction = SnappingPointRestriction(sides.toList(), emptyList()),
        place = Place.Site(position = GeoPoint(lat, -0.1270), line1 = id),
    )

    private fun zoneOf(vararg points: SnappingPoint) = Zone.RegularZone(
        "z1", "whitehall", "Whitehall", "regular",
        polygon = listOf(GeoPoint(51.50, -0.13), GeoPoint(51.51, -0.13), GeoPoint(51.51, -0.12), GeoPoint(51.50, -0.12)),
        snapping_points = points.toList(),
    )

    private fun pickFromSearch(zone: Zone): ReduxStore<AppState, Action> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        showHomeScreen(app)
        app.store().onReceive(RoutePoint.FromSearchResult(RideContext.Default, RoutePointType.POINT1, downing, listOf(zone)))
        ShadowLooper.idleMainLooper()
        return app.store()
    }

    @Test
    fun aZoneWithOneDropOffPointPutsTheDestinationThere() {
        val store = pickFromSearch(zoneOf(point("Gate A", 51.5036, "dropoff", "pickup")))

        // The route is complete: the catalog closes, with no pick on map, and the ride takes the destination.
        assertNull(store.state.getRideCatalog(RideContext.Default))
        val picked = store.state.getMapState(RideContext.Default)!!.previousConfirmationState!!.selectedItem as SearchOrigin.ZonedOrigin
        assertEquals("Gate A", picked.site.line1)
        assertEquals(StopType.Dropoff, picked.pointSearchingType)
    }

    @Test
    fun aZoneWithSeveralDropOffPointsOpensThePickOnMap() {
        // The nearest drop-off point is the one offered; the pickup-only one is left out.
        val store = pickFromSearch(zoneOf(point("Rank", 51.5034, "pickup"), point("Gate A", 51.5036, "dropoff"), point("Gate B", 51.5040, "dropoff")))

        val pickOnMap = store.state.getRideCatalog(RideContext.Default)!!.modalState as PickLocationState.PickOnMap
        val target = pickOnMap.initialState.siteState.siteTarget as SearchOrigin.ZonedOrigin
        assertEquals("Gate A", target.site.line1)
        assertEquals(RoutePointType.POINT1, pickOnMap.initialState.routePointType)
    }
}
