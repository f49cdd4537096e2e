package unnamed

import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The booking's route adjust on the home screen: a pickup in a time-sensitive zone opens the pick on the map over the
 * confirmation sheet (PickOnMapViewHolder), whose confirm picks the site for the pickup; the back action closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RouteAdjustPickOnMapTest.TestApp::class)
class RouteAdjustPickOnMapTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(bookedRideScreen(null)), appReducer, Action::class, null)
    }

    @After
    fun stop() = forgetDefaultStore()

    @Test
    fun aPickupInATimeSensitiveZoneIsPickedOnTheMap() {
        val app = RuntimeEnvironment.getApplication() as StoreTestApp
        prepareAppForHomeScreen(app)
        val store = app.store()
        val seen = mutableListOf<Action>()
        recordMiddlewareActions(store, seen)
        val home = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
        }
        val site = Place.Site(position = GeoPoint(51.4700, -0.4543), line1 = "Terminal 5")
        val pickup = SearchOrigin.ZonedOrigin(site, null, StopType.Pickup, emptyList())
        store.onReceive(BookingEvent.RouteAdjustForTimeSensitiveZones(RideContext.Default, pickup, null, null))
        ShadowLooper.idleMainLooper()

        val context = home.context
        assertEquals(context.getString(R.string.pick_on_map_pickup_label), (findById(home, R.id.location_picker_sheet_pickup_label_text) as Text).text.toString())
        assertEquals("Terminal 5", (findById(home, R.id.location_picker_sheet_address) as LargeCell).title.toString())
        val confirm = findById(home, R.id.location_picker_sheet_select) as BigButton
        assertEquals(context.getString(R.string.confirmation_action_request_asap_reconfirm), confirm.title.toString())
        confirm.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue("$seen", seen.contains(BookingEvent.SiteTargetPickedOnMap(RideContext.Default, RoutePointType.PICKUP, pickup)))

        // The confirm closed the pick; opened again, the back action closes it.
        store.onReceive(BookingEvent.RouteAdjustForTimeSensitiveZones(RideContext.Default, pickup, null, null))
        ShadowLooper.idleMainLooper()
        store.onReceive(EmptyContextHolder)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertNull(store.state.getRideStateAsActive(RideContext.Default)!!.modalState)
        assertNull(findById(home, R.id.location_picker_sheet_select))
    }
}
