package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import com.ixratia.app.obj.User2
import com.ixratia.cryptoutils.RSA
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

// Confirming a ride through the app's store and the order reducers App attaches (OrderActionReducer2 with the
// registry's OrderActionsImpl, OrderActionReducer with its OrdersUpdater): the order goes to the stand-in
// backend (POST orders), the created order comes back as OrderConfirmDone and is added to the orders
// (OrderUpdate.Added), searching for a driver. The device info sent with it comes from the provider the app's
// definitions register (DeviceInfoCollector), read from the device.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application::class)
class OrderConfirmTest {
    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun confirmingAnOrderAddsTheCreatedRide() {
        val registry = DependencyRegistry(null, setOf(this), mapOf(this to { module: Module ->
            module.definitions[DependencyKey.ByClass(Context::class)] = Definition(singletonScope, emptyList()) { RuntimeEnvironment.getApplication() }
            defineUnregistered(module)
        }))
        val deviceInfoProvider = registry.get(DependencyKey.ByClass(DeviceInfoProvider::class)) as DeviceInfoProvider
        val device = runBlocking { deviceInfoProvider.collectDeviceInfo(false).first() }
        assertEquals(Build.BRAND, device.brand)
        assertEquals(Build.MODEL, device.model)
        assertEquals(Os("android", Build.VERSION.RELEASE), device.os)

        val token = runBlocking { server.signIn() }
        val store = ReduxStore(
            appStateOf(Screen.HomeScreen(userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123")), "pm1"))),
            appReducer, Action::class, null,
        )
        val seen = mutableListOf<Action>()
        val recorder = object : ReduxComponent<Action, State>() {
            override fun isRelevant(action: Action, state: State): Boolean = false.also { seen += action }
        }
        recorder.attach(store)
        store.middlewares.add(Action::class to recorder)
        val orderActions = OrderActionsImpl(
            scope,
            server.api("v6/", ApiService2::class.java, token),
            server.api("v6/", ApiService::class.java, token),
            deviceInfoProvider,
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

        val request = OrderConfirmRequest(
            serviceId = "business", pickup = Place.Site(position = GeoPoint(51.5237, -0.1585), name = "Baker Street"),
            stops = null, dropoff = null, paymentMethodId = "pm1", pickupAtLocal = null, pickupDetails = null,
            passenger = null, comment = null, reference = null,
            analyticsData = OrderConfirmationAnalyticsData(null, SearchType.Home, SearchType.AsDirected, "Business", false, false, false),
            publicKeyFingerprint = null, externalId = "ext-1", expectedDuration = null, failedPaymentId = null,
        )
        store.onReceive(OrderAction.ConfirmOrder(RideContext.Default, request))
        val deadline = System.currentTimeMillis() + 10_000
        while (seen.none { it is OrderUpdate || it is OrderFlowEvent.OrderConfirmError } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        assertTrue("$seen", seen.contains(OrderFlowEvent.OrderConfirmProgress))
        val done = seen.filterIsInstance<OrderFlowEvent.OrderConfirmDone>().single()
        assertEquals("searching", done.order.status)
        val added = seen.filterIsInstance<OrderUpdate.Added>().single()
        assertEquals(listOf(done.order), added.updateData.activeOrders)
        val stored = runBlocking { server.api("v6/", ApiService2::class.java, token).getOrder(OrderId(done.order.id)) }
        assertEquals("searching", stored.order.status)
    }
}
