package unnamed

import android.content.Context
import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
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

// A ride confirmed for a passenger (the confirm path RouteOrderFromStartTest drives, the booking holding a passenger): the confirmed order's
// passenger joins the user's previous contacts (PreviousContactsReducer, attached as App attaches it, over the previous
// passengers' preferences), the newest first, at most five kept.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = PreviousContactsTest.TestApp::class)
class PreviousContactsTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = bookedRideScreen("pm1")
            val ride = (screen.subState as RideListItem.RideItem).rideState
            val booking = (ride.subState as OrderState.BookingState).copy(passenger = PassengerContact("Anna Lee", "+447700900555"))
            return ReduxStore(appStateOf(screen.copy(subState = RideListItem.RideItem(ride.copy(subState = booking)))), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
        forgetDefaultStore()
    }

    @Test
    fun aConfirmedRidesPassengerIsKeptAsAPreviousContact() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val registry = DependencyRegistry(null, setOf(this), mapOf(this to { module: Module ->
            module.definitions[DependencyKey.ByClass(Context::class)] = Definition(singletonScope, emptyList()) { app }
            defineUnregistered(module)
        }))
        val deviceInfoProvider = registry.get(DependencyKey.ByClass(DeviceInfoProvider::class)) as DeviceInfoProvider
        val token = runBlocking { server.signIn() }
        val store = app.store()
        val seen = mutableListOf<Action>()
        recordMiddlewareActions(store, seen)
        attachOrderReducers(store, scope, server, token, deviceInfoProvider)
        val repository = PreviousContactsRepository(PreferencesHolderFactory(PreviousPassengersStoreFactory(app)))
        val previousContacts: Middleware = PreviousContactsReducer(repository)
        previousContacts.attach(store)
        store.middlewares.add(Action::class to previousContacts)

        val container = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
        }
        (findById(container, R.id.confirmation_sheet_confirm) as BigButton).performClick()
        idleUntil { seen.any { it is OrderFlowEvent.OrderConfirmDone || it is OrderFlowEvent.OrderConfirmError } }

        assertEquals("$seen", 1, seen.count { it is OrderFlowEvent.OrderConfirmDone })
        val kept = repository.getContacts("u1")
        assertEquals(listOf("Anna Lee" to "+447700900555"), kept.map { it.name to it.phone })
        // Kept in the previous passengers' preferences, under the user's id.
        assertEquals(1, app.getSharedPreferences("previous_passengers", Context.MODE_PRIVATE).getStringSet("u1", null)?.size)
        // The list keeps the five last picked, newest first.
        val older = kept.single()
        (1..5).forEach { n ->
            repository.addContact("u1", older.copy(name = "P$n", lastPicked = TimeInstant(older.lastPicked.value.plusSeconds(n.toLong()))))
        }
        assertEquals(listOf("P5", "P4", "P3", "P2", "P1"), repository.getContacts("u1").map { it.name })
    }
}
