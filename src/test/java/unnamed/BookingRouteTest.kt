package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteAction
import com.ixratia.app.obj.User2
import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

/**
 * The booking's route line: a booking's route changed on the home screen (the route adjust's pick on the map) is
 * asked of the stand-in backend's GET route by the ride screen's RouteSync, and the booking takes the route the map
 * draws.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = BookingRouteTest.TestApp::class)
class BookingRouteTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = bookedRideScreen(null)
            val ride = (screen.subState as RideListItem.RideItem).rideState
            val booking = (ride.subState as OrderState.BookingState).copy(dropoff = SearchOrigin.RegularOrigin(paddington))
            return ReduxStore(appStateOf(screen.copy(subState = RideListItem.RideItem(ride.copy(subState = booking)))), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)

    @After
    fun stop() {
        server.stop()
        forgetDefaultStore()
    }

    @Test
    fun aPickupPickedOnTheMapGivesTheBookingItsRoute() {
        val app = RuntimeEnvironment.getApplication() as StoreTestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        val store = app.store()
        val home = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
            module.definitions[DependencyKey.ByClass(ApiService2::class)] = Definition(singletonScope, emptyList()) { server.api("v6/", ApiService2::class.java, token) }
        }
        val terminal5 = Place.Site(position = GeoPoint(51.4700, -0.4543), line1 = "Terminal 5")
        store.onReceive(BookingEvent.RouteAdjustForTimeSensitiveZones(RideContext.Default, SearchOrigin.ZonedOrigin(terminal5, null, StopType.Pickup, emptyList()), null, null))
        ShadowLooper.idleMainLooper()
        (findById(home, R.id.location_picker_sheet_select) as BigButton).performClick()

        idleUntil { rideRoute(store.state, RideContext.Default).isNotEmpty() }
        val route = rideRoute(store.state, RideContext.Default)
        assertEquals(terminal5.position, route.first())
        assertEquals(paddington.position, route.last())
        // About 17 km, drawn with a point every 250 m or so.
        assertTrue("${route.size}", route.size > 60)
    }

    @Test
    fun aRouteIsAskedForItsOwnRideWithADropoffUntilTracked() {
        val asked = mutableListOf<List<Any?>>()
        val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService2::class.java)) { _, method, args ->
            check(method.name == "getRoute")
            asked += args.take(3)
            if (args[2] == heathrow.position) throw IllegalStateException("no route")
            RouteResponse(Route(listOf(args[0] as GeoPoint, args[2] as GeoPoint)), null)
        } as ApiService2
        fun storeWith(ride: OrderState) = ReduxStore(
            appStateOf(Screen.HomeScreen(userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))), subState = RideListItem.RideItem(RideState2(RideContext.Default, subState = ride)))),
            appReducer, Action::class, null,
        ).also { store ->
            val routeSync = RouteSync(RideContext.Default, RouteController(CoroutineScope(Dispatchers.Unconfined), api))
            routeSync.attach(store)
            store.middlewares.add(HasRoute::class to routeSync)
        }
        val store = storeWith(OrderState.BookingState())
        fun send(store: ReduxStore<AppState, Action>, context: RideContext, dropoff: Place.Site?, stops: List<SearchOrigin?>? = null) {
            store.onReceive(CatalogRouteAction.UpdateAndClose(context, CatalogSiteTargets(pickup, dropoff?.let { SearchOrigin.RegularOrigin(it) }, stops)))
            ShadowLooper.idleMainLooper()
        }

        // Another ride's route and a route with no dropoff are not asked for.
        send(store, RideContext.Active, paddington)
        send(store, RideContext.Default, null)
        assertEquals(emptyList<Any>(), asked)
        // The stops go as JSON, an empty stop left out; the booking takes the route.
        send(store, RideContext.Default, paddington, listOf(SearchOrigin.RegularOrigin(kingsCross), null))
        assertEquals(listOf(pickup.site.position, "[[51.5308,-0.1238]]", paddington.position), asked.single())
        assertEquals(listOf(pickup.site.position, paddington.position), rideRoute(store.state, RideContext.Default))
        // A failed fetch leaves the route as it was.
        send(store, RideContext.Default, heathrow)
        assertEquals(2, asked.size)
        assertEquals(listOf(pickup.site.position, paddington.position), rideRoute(store.state, RideContext.Default))

        // A tracked ride's route changes ask nothing here.
        send(storeWith(OrderState.TrackingState("o1")), RideContext.Default, paddington)
        assertEquals(2, asked.size)
    }

    private companion object {
        val pickup = SearchOrigin.RegularOrigin(Place.Site(position = GeoPoint(51.5237, -0.1585), line1 = "221b Baker Street"))
        val kingsCross = Place.Site(position = GeoPoint(51.5308, -0.1238), name = "London, King's Cross")
        val heathrow = Place.Site(position = GeoPoint(51.4700, -0.4543), name = "Heathrow")
        val paddington = Place.Site(position = GeoPoint(51.5154, -0.1755), name = "London, Paddington")
    }
}
