package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.backend.BackendServer
import java.time.Instant
import java.time.LocalDateTime

/**
 * A pickup time picked for the ride being booked: the ride screen's ServicesMiddleware asks the stand-in backend again
 * for the services at the pickup, for that time, and the ride's picker takes them.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = BookingPickupTimeServicesTest.TestApp::class)
class BookingPickupTimeServicesTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(bookedRideScreen(null)), appReducer, Action::class, null)
    }

    private val server = BackendServer.start(0)

    @After
    fun stop() {
        server.stop()
        forgetDefaultStore()
    }

    @Test
    fun aPickedTimeAsksForTheServicesAgain() {
        val store = showHome()

        val at = ArrivalTime(LocalDateTime.of(2030, 6, 1, 10, 30))
        store.onReceive(PickupTimeAction.PickupTimeSelected(at, PickupPickerContext.Default, RideContext.Default))
        idleUntil { store.state.getServicePickerState(RideContext.Default)?.services?.size == 3 }
        assertEquals(listOf("london-business", "london-first", "london-van"),
            store.state.getServicePickerState(RideContext.Default)!!.services.map { it.service.id })
    }

    /**
     * A flight picked in the airport pickup (FlightDetailsView's continue sends FlightPickerAction.FlightSelected): the
     * ride screen's ServicesMiddleware asks the stand-in backend for the services at the flight's pickup, and the ride's
     * picker takes them.
     */
    @Test
    fun aPickedFlightAsksForTheServicesAtItsPickup() {
        val store = showHome()

        val cdg = Place.Site(position = GeoPoint(49.0097, 2.5479), name = "Paris, Charles de Gaulle")
        val flight = Flight(
            "f1", "London", null, null, "LHR", "Paris", TimeInstant(Instant.parse("2030-06-01T10:30:00Z")), null, 7200, "CDG",
            "XY", "123", cdg, 60, Flight.FlightStatus.SCHEDULED,
        )
        store.onReceive(FlightPickerAction.FlightSelected(RideContext.Default, SearchOrigin.RegularOrigin(cdg), flight, null, AccessState.Disabled))
        idleUntil { store.state.getServicePickerState(RideContext.Default)?.services?.size == 3 }
        assertEquals(listOf("paris-business", "paris-first", "paris-van"),
            store.state.getServicePickerState(RideContext.Default)!!.services.map { it.service.id })
    }

    /** The home screen with the booked ride, its services asked from the stand-in backend. */
    private fun showHome(): ReduxStore<AppState, Action> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
        }
        return app.store()
    }
}
