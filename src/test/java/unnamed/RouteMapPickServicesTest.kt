package unnamed

import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer

/**
 * A pickup picked on the map over the confirmation sheet (the route adjust's pick) moves the booking's route: the
 * booking takes the picked pickup, keeping its destination, the pick closes, and the ride screen's ServicesMiddleware
 * asks the stand-in backend for the services of the new route, whose pickup is in another served city.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = RouteMapPickServicesTest.TestApp::class)
class RouteMapPickServicesTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val booked = bookedRideScreen(null)
            val ride = (booked.subState as RideListItem.RideItem).rideState
            val booking = ride.subState as OrderState.BookingState
            val screen = booked.copy(subState = RideListItem.RideItem.of(ride.copy(subState = booking.copy(dropoff = PICCADILLY))))
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)

    @After
    fun stop() {
        server.stop()
        forgetDefaultStore()
    }

    @Test
    fun aPickupPickedOnTheMapMovesTheRoutesPickup() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        val home = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
        }
        val store = app.store()
        val airport = Place.Site(position = GeoPoint(53.3650, -2.2728), line1 = "Manchester Airport")
        val pickup = SearchOrigin.ZonedOrigin(airport, null, StopType.Pickup, emptyList())
        store.onReceive(BookingEvent.RouteAdjustForTimeSensitiveZones(RideContext.Default, pickup, null, null))
        ShadowLooper.idleMainLooper()

        (findById(home, R.id.location_picker_sheet_select) as BigButton).performClick()
        idleUntil { store.state.getServicePickerState(RideContext.Default)?.selectedServiceId?.startsWith("manchester") == true }

        val booking = store.state.getRideStateAsActive(RideContext.Default)!!
        assertEquals(pickup, booking.pickupState.siteTarget)
        assertEquals(PICCADILLY, booking.dropoff)
        assertNull(booking.modalState)
        assertEquals("manchester-business", store.state.getServicePickerState(RideContext.Default)!!.selectedServiceId)
    }

    private companion object {
        val PICCADILLY = SearchOrigin.RegularOrigin(Place.Site(position = GeoPoint(53.4774, -2.2309), line1 = "Piccadilly"))
    }
}
