package unnamed

import com.ixratia.app.RuntimeConfig
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.obj.User2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * A place picked in the home screen's catalog becomes the route's destination: the coverage catalog comes from the
 * stand-in backend's geo search (GET geosearch/v6/catalog), the ride's RideCatalogReducer (bound by RideScreen2) offers
 * the railway hubs of the city nearest the pickup, and the hub picked goes through the ride's LocationPickerMiddleware
 * (LocationFound) back to RideCatalogReducer, which sets it as the selected destination of the ride's route.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TransitHubPickRouteTest.TestApp::class)
class TransitHubPickRouteTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            // an empty stop after the destination: once the destination is picked, the stop is the point left empty
            val catalog = destinationCatalog().let { it.copy(routeState = CatalogRouteState(it.routeState.routePoints.toMutableList().also { points ->
                points[2] = RoutePointState(RoutePointType.POINT2, "", isSelected = false, addRemoveState = AddRemoveButton.NONE, siteTarget = null, isHidden = false)
            })) }
            val ride = RideState2(RideContext.Default, catalogState = catalog)
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                subState = RideListItem.RideItem(ride),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun aRailwayHubPickedFromTheCatalogBecomesTheDestination() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val coverage = CoverageManager(
            app, server.api("v6/", ApiService2::class.java), server.api("geosearch/v6/", GeoSearchApiV6::class.java), RuntimeConfig(),
        )
        showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(CoverageManager::class)] = Definition(singletonScope, emptyList()) { coverage }
        }
        // The coverage downloads in the main scope.
        idleUntil { coverage.catalog.isNotEmpty() }
        val store = app.store()

        // The catalog asks for the railway hubs for its selected point, the destination: Baker Street is in London.
        store.onReceive(CatalogEvent.RequestTransitHubsBottomSheet(RideContext.Default, RoutePointType.POINT1, "railway_hub"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val sheet = store.state.bottomSheetState as Action4.LocationPicker
        assertEquals("London", sheet.currentCityName)
        assertEquals(listOf("London, King's Cross", "London, Paddington"), sheet.sites.map { it.name })

        // The hub's cell sends what it picks (TransitHubsSheet), for the point the sheet picks for.
        val paddington = sheet.sites[1]
        store.onReceive(RoutePoint.FromTransitHubsBottomSheet(RideContext.Default, sheet.pickingRoutPointType, paddington, SearchType.Railway))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val route = store.state.getRideCatalog(RideContext.Default)!!.routeState.routePoints
        assertEquals(paddington.copy(came_from = "catalog"), route[1]!!.siteTarget!!.site)
        assertEquals("Praed Street", route[1]!!.text)
        // The empty stop, not the pickup, which holds an address, is selected next.
        assertTrue(route[2]!!.isSelected)
        assertEquals(false, route[0]!!.isSelected)
        assertEquals(false, route[1]!!.isSelected)
    }
}
