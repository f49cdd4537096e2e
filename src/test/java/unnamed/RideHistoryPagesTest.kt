package unnamed

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer
import java.security.Security

/**
 * Opening the history loads its first page from the stand-in backend (GET passenger/v1/order_history) through
 * OrderHistoryPageMiddleware and the app store's reducer, and the list shows the finished ride.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RideHistoryPagesTest.TestApp::class)
class RideHistoryPagesTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                modalState = ScreenState5.History(),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }



    private val server = BackendServer.start(0)

    @After
    fun stop() {
        server.stop()
        Security.removeProvider(DeviceKeyStore.name)
    }

    @Test
    fun openingTheHistoryLoadsAPageFromTheBackend() {
        // a device's key store (the history's keys); the host JVM has none
        DeviceKeyStore.install()
        val token = runBlocking { server.signIn() }
        val ride = """{"number":"1001","created_at":"2024-03-01T10:00:00Z","updated_at":"2024-03-01T10:00:00Z",
            "sort_date":"2024-03-01T10:00:00Z","timezone":"Europe/London","comment":null,"pickup_at":"2024-03-01T10:00:00Z",
            "driver":null,"vehicle":null,"payment":{"status":"paid"},"waiting_time":null,"serving_time":null,
            "serving_distance":null,"feedback":null,"can_upsert_feedback":false,"passenger":{"name":"Anna","phone":null,"user_id":null,"employee_id":null},
            "pickup_details":null,"ride_legal_info_url":null,"ride_receipt_html_url":null,"ride_receipt_pdf_url":null,
            "tips":null,"expected_duration":null,"reference":null,
            "pickup":{"position":[51.5,-0.1],"name":"Home","line1":"1 High Street"},
            "dropoff":{"position":[51.51,-0.12],"name":"Office","line1":"2 Park Lane"},
            "cancellation_reason":null,"service_id":null,"guest_journey":null,"kind":null,"service_type":null}"""
        val orders = "https://${server.host()}/v6/orders"
        val created = server.client(token).newCall(Request.Builder().url(orders)
            .post(ride.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        val orderId = JsonParser.parseString(created).asJsonObject.getAsJsonObject("order").get("id").asString
        // Cancelled, the ride is in the order history.
        server.client(token).newCall(Request.Builder().url("$orders/$orderId").delete().build()).execute().close()

        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val store = app.store()
        val keys = keyManagerIgnoringErrors()
        val pages = OrderHistoryPageMiddleware(AppCoroutineScope, server.api("passenger/v1/", ApiService::class.java, token), keys)
        pages.attach(store)
        store.middlewares.add(OrderHistoryState2::class to pages)

        val registry = testRegistry { module ->
            module.definitions[DependencyKey.ByClass(SiteFormatter::class)] = Definition(singletonScope, emptyList()) { SiteTitles }
            module.definitions[DependencyKey.ByClass(ImageLoader::class)] = Definition(singletonScope, emptyList()) { ImageLoader(OkHttpClient(), app) }
        }
        Factory.registry = registry
        val scope = Component(registry)
        ScopedActivity.scope = scope
        // the home screen's ride stack holds a map view
        declarePlayServicesVersion(app)
        val controller = Robolectric.buildActivity(ScopedActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val container = FrameLayout(ScopedContext(activity, scope)).also(activity::setContentView)
        HomeScreen(activity, null, container, scope).show {}

        // The page arrives from the backend's thread onto the main looper.
        var history = store.state.getOrderHistoryContext()!!.itemsState
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            history = store.state.getOrderHistoryContext()!!.itemsState
            if (history.status == null && history.items.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals("${history.status}", listOf(orderId), history.items.map { it.data.id })
        assertEquals(null, history.status)

        val list = container.findViewById<RecyclerView>(R.id.history_list)
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(1, list.childCount)
        assertEquals("Home\u2060, 1 High Street", list.getChildAt(0).findViewById<TextView>(R.id.item_history_pickup).text.toString())
    }

    @Test
    fun aPageLoadedWithTheHistoryClosedJoinsThePastOrders() {
        val page = OrderHistoryState2.LoadSucceeded(PageResult(arrayListOf(RideHistorySectionTest.pastRide()), null))
        val home = Screen.HomeScreen(userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))))
        val orders = OrderStateReducer2.reduce(page, OrdersState(), appStateOf(home))
        assertEquals(listOf("o1"), orders.terminatedOrders.map { it.id })
    }
}
