package unnamed

import com.ixratia.app.obj.User2
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.wheely.R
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
import java.util.concurrent.TimeUnit

/**
 * The pickup's address comes from where the home screen's map comes to rest: the ride screen's RideGeocoderMiddleware
 * (bound by RideScreen2) takes the map's resting position (PickupPositionChanged, which the map's camera listener
 * sends), sends the ride's map movement on, and asks the stand-in backend's geo search for the address there
 * (GET geosearch/v6/reverse_geocode) through RideCallbacks; the answer reaches the store as OriginAction.Geocoded,
 * which the ride's MapStateReducer makes the pickup: the pickup sheet shows its address.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = MapPickupGeocodeTest.TestApp::class)
class MapPickupGeocodeTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val ride = RideState2(RideContext.Default, subState = OrderState.MapState())
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                subState = RideListItem.RideItem(ride),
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
    fun theMapsRestingPositionGivesThePickupItsAddress() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        declarePlayServicesVersion(app)
        val store = app.store()
        val seen = mutableListOf<Action>()
        val recorder = object : ReduxComponent<Action, State>() {
            override fun isRelevant(action: Action, state: State): Boolean = false.also { seen += action }
        }
        recorder.attach(store)
        store.middlewares.add(Action::class to recorder)
        val container = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(GeoSearchApiV6::class)] =
                Definition(singletonScope, emptyList()) { server.api("geosearch/v6/", GeoSearchApiV6::class.java) }
        }

        // The user drags the map to Baker Street; the camera comes to rest there.
        val bakerStreet = GeoPoint(51.5237, -0.1585)
        store.onReceive(PickupPositionChanged(bakerStreet, RideContext.Default, true))
        val deadline = System.currentTimeMillis() + 10_000
        while (seen.none { it is OriginAction.Geocoded } && System.currentTimeMillis() < deadline) {
            // The geocoder waits for the map to stay still (the ride settings' refresh interval) before it asks.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        // The map movement goes on with no site snapped or kept (the pickup has none yet).
        assertTrue("$seen", seen.contains(MapMovement.MapSiteMovement(RideContext.Default, bakerStreet, true, null)))
        val geocoded = seen.filterIsInstance<OriginAction.Geocoded>().single()
        assertEquals(RideContext.Default, geocoded.context)
        assertEquals("map", geocoded.source)
        val site = geocoded.result.getOrThrow().location!!
        assertEquals("221b Baker Street", site.line1)
        assertEquals(bakerStreet, site.position)
        assertEquals("map", site.came_from)

        // The ride's map state takes the answer as its pickup (MapStateReducer, by way of the home screen's and the
        // ride's reducers), and the pickup sheet's address cell shows it.
        ShadowLooper.idleMainLooper()
        val pickup = store.state.getMapState(RideContext.Default)!!.pickupState
        assertEquals(LoadState2.Done, pickup.status)
        assertEquals("221b Baker Street", pickup.site?.line1)
        val addressCell = container.findViewById<LargeCell>(R.id.pickup_sheet_address)
        assertEquals("221b Baker Street", addressCell.title.toString())
    }

    @Test
    fun aPickupKeptUnderAShortDragIsResolvedAgain() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        declarePlayServicesVersion(app)
        val store = app.store()
        showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(GeoSearchApiV6::class)] =
                Definition(singletonScope, emptyList()) { server.api("geosearch/v6/", GeoSearchApiV6::class.java) }
        }
        val bakerStreet = Place.Site(position = GeoPoint(51.5237, -0.1585), line1 = "221b Baker Street")
        store.onReceive(OriginAction.Update(RideContext.Default, SearchOrigin.RegularOrigin(bakerStreet)))

        // The user starts a drag (the pickup loads while the map moves) and lets the map rest where it was: the
        // geocoder keeps the pickup (MapSiteMovement with it, no new geocoding) and the pickup is resolved again.
        store.onReceive(MapMovement.MapGestureMovement(RideContext.Default, true))
        assertEquals(LoadState2.Loading, store.state.getMapState(RideContext.Default)!!.pickupState.status)
        store.onReceive(PickupPositionChanged(bakerStreet.position, RideContext.Default, true))
        ShadowLooper.idleMainLooper()
        val pickup = store.state.getMapState(RideContext.Default)!!.pickupState
        assertEquals(LoadState2.Done, pickup.status)
        assertEquals("221b Baker Street", pickup.site?.line1)
    }
}
