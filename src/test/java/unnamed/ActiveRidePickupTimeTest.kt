package unnamed

import com.ixratia.app.obj.Service
import com.ixratia.app.obj.User2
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
 * A tracked ride's pickup time, through the ride screen's RideActionHandler2: adjusting it shows the progress while the
 * ride's services load from the stand-in backend, then opens the pickup time picker on the ride's time, local at its
 * service (a time picked there reaching the stand-in: RideFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = ActiveRidePickupTimeTest.TestApp::class)
class ActiveRidePickupTimeTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val order = Order(pickup = Place.Site(position = GeoPoint(51.5237, -0.1585)), id = "23", can_upsert_feedback = false,
                driver = Driver("29", name = "Eve"), mStatus = Order.STATUS_ON_THE_WAY,
                service = Service(id = "london-business", title = "Business", utc_offset = 3600, kind = Service.Kind.Journey, available = true),
                pickupAtInstant = TimeInstant(Instant.parse("2030-06-01T09:00:00Z")))
            val screen = Screen.HomeScreen(
                subState = RideListItem.RideItem(RideState2(RideContext.Default, subState = OrderState.TrackingState("23"))),
                ordersState = OrdersState(listOf(order)),
                userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"), first_name = "Ann")),
            )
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
    fun thePickerOpensOnTheRidesTimeLocalAtItsService() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
        }
        val store = app.store()

        store.onReceive(CardAction2.AdjustPickupTime)
        assertEquals(PopupState.Progress(null), store.state.popupState)
        idleUntil { store.state.bottomSheetState is Action4.PickupTimePicker }
        val picker = store.state.bottomSheetState as Action4.PickupTimePicker
        assertEquals(ArrivalTime(LocalDateTime.of(2030, 6, 1, 10, 0)), picker.pickupTime)
        assertEquals("london-business", (picker.pickerContext as PickupTimeRequest).serviceOffer.service.id)
        assertEquals(null, store.state.popupState)
    }
}
