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
 * The catalog's pick on the map for a point that is not the selected one (the picked point itself is driven from the
 * start in RouteOrderFromStartTest): the modal closes and the route stays as it was.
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
