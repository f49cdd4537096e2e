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

/**
 * A flight picked in the airport pickup (FlightDetailsView's continue sends FlightPickerAction.FlightSelected): the
 * ride screen's ServicesMiddleware asks the stand-in backend for the services at the flight's pickup, and the ride's
 * picker takes them.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = FlightPickServicesTest.TestApp::class)
class FlightPickServicesTest {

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
    fun aPickedFlightAsksForTheServicesAtItsPickup() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
        }
        val store = app.store()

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
}
