package unnamed

import android.content.Context
import android.os.Build
import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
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

// Confirming a ride from the home screen: with a pickup and a chosen service the confirmation sheet's confirm
// button asks for the ride, the ride screen's RideActionHandler turns the order check into the order confirm, and
// the order reducers App attaches (OrderActionReducer2 with the registry's OrderActionsImpl, OrderActionReducer
// with its OrdersUpdater) send it to the stand-in backend (POST orders); the created order comes back as
// OrderConfirmDone and is added to the orders (OrderUpdate.Added), searching for a driver; ActionReducer8 puts it
// in the home screen's orders and the home ride tracks it. The device info sent with it comes from the provider
// the app's definitions register (DeviceInfoCollector), read from the device.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = OrderConfirmTest.TestApp::class)
class OrderConfirmTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            return ReduxStore(appStateOf(bookedRideScreen("pm1")), appReducer, Action::class, null)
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
    fun theConfirmButtonOrdersTheRide() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val registry = DependencyRegistry(null, setOf(this), mapOf(this to { module: Module ->
            module.definitions[DependencyKey.ByClass(Context::class)] = Definition(singletonScope, emptyList()) { app }
            defineUnregistered(module)
        }))
        val deviceInfoProvider = registry.get(DependencyKey.ByClass(DeviceInfoProvider::class)) as DeviceInfoProvider
        val device = runBlocking { deviceInfoProvider.collectDeviceInfo(false).first() }
        assertEquals(Build.BRAND, device.brand)
        assertEquals(Build.MODEL, device.model)
        assertEquals(Os("android", Build.VERSION.RELEASE), device.os)

        val token = runBlocking { server.signIn() }
        val store = app.store()
        val seen = mutableListOf<Action>()
        recordMiddlewareActions(store, seen)
        attachOrderReducers(store, scope, server, token, deviceInfoProvider)

        // The home screen shows the ride's confirmation sheet; its confirm button asks for the ride now.
        val container = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
        }
        val button = findById(container, R.id.confirmation_sheet_confirm) as BigButton
        assertEquals(app.getString(R.string.confirmation_request_button_asap), button.title.toString())
        assertTrue(button.isEnabled)
        button.performClick()
        idleUntil { seen.any { it is OrderUpdate || it is OrderFlowEvent.OrderConfirmError } }

        assertTrue("$seen", seen.contains(ScreenAction4.CheckOrder(RideContext.Default, null)))
        val confirm = seen.filterIsInstance<OrderAction.ConfirmOrder>().single()
        assertEquals("business", confirm.request.serviceId)
        assertEquals("pm1", confirm.request.paymentMethodId)
        assertTrue("$seen", seen.contains(OrderFlowEvent.OrderConfirmProgress))
        val done = seen.filterIsInstance<OrderFlowEvent.OrderConfirmDone>().single()
        assertEquals("searching", done.order.status)
        val added = seen.filterIsInstance<OrderUpdate.Added>().single()
        assertEquals(listOf(done.order), added.updateData.activeOrders)
        val stored = runBlocking { server.api("v6/", ApiService2::class.java, token).getOrder(OrderId(done.order.id)) }
        assertEquals("searching", stored.order.status)
        assertEquals("Baker Street", stored.order.pickup.name)
        // The added order lands in the home screen's orders, and the home ride tracks it (searching for a driver).
        ShadowLooper.idleMainLooper()
        val home = store.state.currentScreenState as Screen.HomeScreen
        assertEquals(listOf(done.order), home.ordersState.activeOrders)
        val ride = (home.subState as RideListItem.RideItem).rideState
        assertEquals(OrderState.TrackingState(done.order.id), ride.subState)
    }
}
