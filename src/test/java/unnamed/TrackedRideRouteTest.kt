package unnamed

import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.obj.User2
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
import org.robolectric.shadows.ShadowLooper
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

    private val bakerStreet = GeoPoint(51.5237, -0.1585)
    private val paddington = GeoPoint(51.5154, -0.1755)
    private val car = GeoPoint(51.5300, -0.1200)
    private val token = runBlocking { server.signIn() }

    /** The stand-in's order of the ride from Baker Street to Paddington, its driver's car nearby, now in [status]. */
    private fun rideIn(status: String, id: String? = null): Order {
        val orderId = id ?: run {
            val ride = Order(pickup = Place.Site(position = bakerStreet), dropoff = Place.Site(position = paddington), id = "new",
                can_upsert_feedback = false, driver = Driver("29", name = "Eve"),
                vehicle = Vehicle(position = listOf(car.latitude, car.longitude), bearing = 250.0))
            val request = Request.Builder().url("https://${server.host()}/v6/orders")
                .post(json.encodeToString(Order.serializer(), ride).toRequestBody("application/json".toMediaType())).build()
            server.client(token).newCall(request).execute().use { json.decodeFromString(OrderResponse.serializer(), it.body!!.string()).order.id }
        }
        val change = Request.Builder().url("https://${server.host()}/v6/orders/$orderId")
            .patch("""{"status":"$status"}""".toRequestBody("application/json".toMediaType())).build()
        return server.client(token).newCall(change).execute().use { json.decodeFromString(OrderResponse.serializer(), it.body!!.string()).order }
    }

    @Test
    fun thePollGivesTheTrackedRideItsDriversWayAndItsRoute() {
        // A driver takes it: the stand-in's order is on the way.
        TrackedRideTestApp.order = rideIn(Order.STATUS_ON_THE_WAY)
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

    @Test
    fun aRepeatedPollKeepsTheRoutesAndADriverNoLongerUnderWayHasNoWay() {
        val order = rideIn(Order.STATUS_ON_THE_WAY)
        val store = ReduxStore(
            appStateOf(Screen.HomeScreen(
                subState = RideListItem.RideItem(RideState2(RideContext.Default, subState = OrderState.TrackingState(order.id))),
                ordersState = OrdersState(listOf(order)),
                userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"))),
            )),
            appReducer, Action::class, null,
        )
        val controller = RouteController(scope, server.api("v6/", ApiService2::class.java, token))
        val routeSync = RouteSync(RideContext.Default, controller)
        routeSync.attach(store)
        store.middlewares.add(HasRoute::class to routeSync)
        val sent = recordReducedActions(store)
        fun tracking() = store.state.getTrackingState(RideContext.Default)!!
        store.onReceive(OrderUpdate.Changed(OrdersState(listOf(order))))
        idleUntil { tracking().driverRoute.points.isNotEmpty() && tracking().rideRoute.points.isNotEmpty() }
        val routes = tracking()

        // Same points and the same driver route (the stand-in answers 304 to its ETag): nothing is sent again.
        sent.clear()
        store.onReceive(OrderUpdate.Changed(OrdersState(listOf(order))))
        idleUntil { controller.getActiveRouteJob.isCompleted }
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Action>(), sent.filterIsInstance<RouteAction>())
        assertEquals(routes, tracking())

        // The driver has arrived: no driver route, the ride's route stays.
        store.onReceive(OrderUpdate.Changed(OrdersState(listOf(rideIn(Order.STATUS_ARRIVED, order.id)))))
        assertEquals(RouteStatus.EMPTY, tracking().driverRoute)
        assertEquals(routes.rideRoute, tracking().rideRoute)
    }
}
