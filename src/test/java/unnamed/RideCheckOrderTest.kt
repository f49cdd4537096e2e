package unnamed

import android.content.Context
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.User2
import com.ixratia.cryptoutils.RSA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer

/**
 * The confirm button's check on the home screen's ride (ScreenAction4.CheckOrder), through the app's store: the ride
 * view binds RideActionHandler, which builds the order from the booking (the selected service, the pickup, the
 * user's payment method) and confirms it; the order reducers App attaches send it to the stand-in backend, and the
 * home ride then tracks the created order.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = RideCheckOrderTest.TestApp::class)
class RideCheckOrderTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val offer = ServiceOffer(
                Service(id = "business", title = "Business", kind = Service.Kind.Journey, available = true),
                ServiceAvailability(eta = 300.0), emptyList(), null,
            )
            val pickup = Place.Site(position = GeoPoint(51.5237, -0.1585), name = "Baker Street")
            val ride = RideState2(
                RideContext.Default,
                servicesState = ServicePickerState(selectedServiceId = "business", services = listOf(offer)),
                subState = OrderState.BookingState(pickupState = SiteState(SearchOrigin.RegularOrigin(pickup)), externalId = "ext-2"),
            )
            val screen = Screen.HomeScreen(
                subState = RideListItem.RideItem(ride),
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123")), "pm1"),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun checkingTheBookedRideConfirmsAndTracksIt() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        declarePlayServicesVersion(app)
        showHomeScreen(app)
        val store = app.store()

        val token = runBlocking { server.signIn() }
        val registry = DependencyRegistry(null, setOf(this), mapOf(this to { module: Module ->
            module.definitions[DependencyKey.ByClass(Context::class)] = Definition(singletonScope, emptyList()) { app }
            defineUnregistered(module)
        }))
        val deviceInfo = registry.get(DependencyKey.ByClass(DeviceInfoProvider::class)) as DeviceInfoProvider
        val orderActions = OrderActionsImpl(
            scope,
            server.api("v6/", ApiService2::class.java, token),
            server.api("v6/", ApiService::class.java, token),
            deviceInfo,
        )
        val keys = WheelyRSAKeyManager(object : WheelyRSAKeyManager.Callback {
            override fun onLoadKeyError(error: RSA.LoadKeyError) = Unit
            override fun onGenerationKeyError(error: RSA.GenerationKeyError) = Unit
            override fun onError(error: Throwable) = Unit
        })
        val shareKeys = ShareOrderKeyInteractor(scope, server.api("v6/", ApiService::class.java, token), keys)
        val orderActionReducer: Middleware = OrderActionReducer2(orderActions, shareKeys)
        orderActionReducer.attach(store)
        store.middlewares.add(OrderAction::class to orderActionReducer)
        val ordersReducer: Middleware = OrderActionReducer(OrdersUpdater(scope, server.api("v6/", ApiService2::class.java, token)))
        ordersReducer.attach(store)
        store.middlewares.add(FlowEvent::class to ordersReducer)

        store.onReceive(ScreenAction4.CheckOrder(RideContext.Default, null))
        val deadline = System.currentTimeMillis() + 10_000
        while (store.state.getTrackingState(RideContext.Default) == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val home = store.state.currentScreenState as Screen.HomeScreen
        val order = home.ordersState.activeOrders.single()
        assertEquals(OrderState.TrackingState(order.id), store.state.getRideState(RideContext.Default))
        val stored = runBlocking { server.api("v6/", ApiService2::class.java, token).getOrder(OrderId(order.id)) }.order
        assertEquals("searching", stored.status)
        assertEquals("Baker Street", stored.pickup.name)
    }
}
