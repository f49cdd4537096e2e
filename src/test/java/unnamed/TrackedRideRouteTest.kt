package unnamed

import com.ixratia.app.android.SingleScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.backend.BackendServer

/**
 * The tracked ride's routes: the orders poll's answer (OrderActionReducer, as App attaches it) has the tracked order
 * with its driver on the way; the ride screen's RouteSync asks the stand-in for the driver's active route and the ride's route,
 * and the tracking takes both: the map draws the driver's way to the pickup.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TrackedRideTestApp::class)
class TrackedRideRouteTest {

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)
    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() {
        stopSingleScreenActivity(launch)
        scope.cancel()
        server.stop()
    }

    @Test
    fun thePollGivesTheTrackedRideItsDriversWayAndItsRoute() {
        val token = runBlocking { server.signIn() }
        val bakerStreet = GeoPoint(51.5237, -0.1585)
        val paddington = GeoPoint(51.5154, -0.1755)
        val car = GeoPoint(51.5300, -0.1200)
        val ride = Order(pickup = Place.Site(position = bakerStreet), dropoff = Place.Site(position = paddington), id = "new",
            can_upsert_feedback = false, driver = Driver("29", name = "Eve"), mStatus = Order.STATUS_ON_THE_WAY,
            vehicle = Vehicle(position = listOf(car.latitude, car.longitude), bearing = 250.0))
        val request = Request.Builder().url("https://${server.host()}/v6/orders")
            .post(json.encodeToString(Order.serializer(), ride).toRequestBody("application/json".toMediaType())).build()
        val created = server.client(token).newCall(request).execute().use {
            json.decodeFromString(OrderResponse.serializer(), it.body!!.string()).order
        }
        // A driver takes it: the stand-in's order is on the way.
        val accepted = Request.Builder().url("https://${server.host()}/v6/orders/${created.id}")
            .patch("""{"status":"on_the_way"}""".toRequestBody("application/json".toMediaType())).build()
        TrackedRideTestApp.order = server.client(token).newCall(accepted).execute().use {
            json.decodeFromString(OrderResponse.serializer(), it.body!!.string()).order
        }
        val app = RuntimeEnvironment.getApplication() as TrackedRideTestApp
        val store = app.store()
        attachOrderReducers(store, scope, server, token, DeviceInfoCollector(app))
        launch = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(ApiService2::class)] =
                Definition(singletonScope, emptyList()) { server.api("v6/", ApiService2::class.java, token) }
        }

        // The poll's answer: the active orders as the stand-in holds them.
        store.onReceive(OrderSummary(arrayListOf(TrackedRideTestApp.order), arrayListOf(), 1))
        fun tracking() = store.state.getTrackingState(RideContext.Default)!!
        idleUntil { tracking().driverRoute.points.isNotEmpty() && tracking().rideRoute.points.isNotEmpty() }

        val drawn = rideRoute(store.state, RideContext.Default)
        assertEquals(car, drawn.first())
        assertEquals(bakerStreet, drawn.last())
        assertEquals(250.0, tracking().driverRoute.bearing)
        assertEquals(bakerStreet, tracking().rideRoute.points.first())
        assertEquals(paddington, tracking().rideRoute.points.last())
        assertTrue("${drawn.size}", drawn.size > 10)
    }
}
