package unnamed

import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R
import kotlinx.coroutines.runBlocking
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

/**
 * The booking's route line: a booking's route changed on the home screen (the route adjust's pick on the map) is
 * asked of the stand-in backend's GET route by the ride screen's RouteSync, and the booking takes the route the map
 * draws.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = BookingRouteTest.TestApp::class)
class BookingRouteTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = bookedRideScreen(null)
            val ride = (screen.subState as RideListItem.RideItem).rideState
            val booking = (ride.subState as OrderState.BookingState).copy(dropoff = SearchOrigin.RegularOrigin(paddington))
            return ReduxStore(appStateOf(screen.copy(subState = RideListItem.RideItem(ride.copy(subState = booking)))), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)

    @After
    fun stop() {
        server.stop()
        forgetDefaultStore()
    }

    @Test
    fun aPickupPickedOnTheMapGivesTheBookingItsRoute() {
        val app = RuntimeEnvironment.getApplication() as StoreTestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        val store = app.store()
        val home = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
            module.definitions[DependencyKey.ByClass(ApiService2::class)] = Definition(singletonScope, emptyList()) { server.api("v6/", ApiService2::class.java, token) }
        }
        val terminal5 = Place.Site(position = GeoPoint(51.4700, -0.4543), line1 = "Terminal 5")
        store.onReceive(BookingEvent.RouteAdjustForTimeSensitiveZones(RideContext.Default, SearchOrigin.ZonedOrigin(terminal5, null, StopType.Pickup, emptyList()), null, null))
        ShadowLooper.idleMainLooper()
        (findById(home, R.id.location_picker_sheet_select) as BigButton).performClick()

        idleUntil { rideRoute(store.state, RideContext.Default).isNotEmpty() }
        val route = rideRoute(store.state, RideContext.Default)
        assertEquals(terminal5.position, route.first())
        assertEquals(paddington.position, route.last())
        // About 17 km, drawn with a point every 250 m or so.
        assertTrue("${route.size}", route.size > 60)
    }

    private companion object {
        val paddington = Place.Site(position = GeoPoint(51.5154, -0.1755), name = "London, Paddington")
    }
}
