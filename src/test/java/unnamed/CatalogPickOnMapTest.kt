package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent
import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The catalog's pick on the map: the buttons row's "on the map" opens the catalog's PickOnMap modal, which the sheet
 * shows as the pick-on-map screen on the selected point's site (else the pickup's); its confirm sends the site for
 * that point (RoutePoint.FromMap), which the ride's LocationPickerMiddleware makes the point's, and the modal closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CatalogPickOnMapTest.TestApp::class)
class CatalogPickOnMapTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(com.ixratia.app.obj.User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                subState = RideListItem.RideItem(RideState2(RideContext.Default, catalogState = destinationCatalog())),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @Test
    fun thePointPickedOnTheMapBecomesTheSelectedPoint() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val container = showHomeScreen(app)
        val store = app.store()
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        findById(container, R.id.catalog_button_pick_on_map)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(store.state.getRideCatalog(RideContext.Default)!!.modalState is PickLocationState.PickOnMap)
        val select = findById(container, R.id.location_picker_sheet_select) as BigButton
        assertTrue(select.isEnabled)

        select.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val catalog = store.state.getRideCatalog(RideContext.Default)!!
        assertNull(catalog.modalState)
        assertEquals(GeoPoint(51.5237, -0.1585), catalog.routeState.routePoints[1]!!.siteTarget!!.site.position)
        assertNull(findById(container, R.id.location_picker_sheet_select))
    }

    @Test
    fun aPickForAPointNotSelectedClosesWithoutChangingTheRoute() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val container = showHomeScreen(app)
        val store = app.store()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val route = store.state.getRideCatalog(RideContext.Default)!!.routeState

        // The pickup's pick (the stop is the selected point) is labelled for the pickup.
        store.onReceive(CatalogEvent.RequestPickOnMap(RideContext.Default, null, RoutePointType.PICKUP))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val label = findById(container, R.id.location_picker_sheet_pickup_label_text) as Text
        assertEquals(app.getString(R.string.pick_on_map_pickup_label), label.text.toString())

        findById(container, R.id.location_picker_sheet_select)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val catalog = store.state.getRideCatalog(RideContext.Default)!!
        assertNull(catalog.modalState)
        assertEquals(route, catalog.routeState)
    }
}
