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
 * The pickup's address from where the home screen's map comes to rest (RideGeocoderMiddleware, driven from the start in
 * RouteOrderFromStartTest): a pickup kept under a short drag is resolved again without a new geocoding.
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
