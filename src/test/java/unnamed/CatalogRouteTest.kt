package unnamed

import android.view.View
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.EditRoutePointCell
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The catalog sheet over the app's own reducer: adding a stop in the sheet goes through the catalog's reducers
 * (RideCatalogReducer2, RoutePointReducer) into the ride's catalog, and the sheet shows the new stop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CatalogRouteTest.TestApp::class)
class CatalogRouteTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val pickup = RoutePointState(
                RoutePointType.PICKUP, "221b Baker Street", isSelected = false,
                addRemoveState = AddRemoveButton.NONE, siteTarget = null, isHidden = false,
            )
            val stop = RoutePointState(
                RoutePointType.POINT1, "", isSelected = true,
                addRemoveState = AddRemoveButton.ADD, siteTarget = null, isHidden = false,
            )
            val catalog = CatalogState(
                CatalogTarget.Pickup, CatalogRouteState(listOf(pickup, stop, null, null, null)),
                CatalogContentState.Regular, null, null, null, "session",
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                subState = RideListItem.RideItem(RideState2(RideContext.Default, catalogState = catalog)),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @Test
    fun addingAStopShowsItInTheSheet() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val container = showHomeScreen(app)
        val stopCell = findById(container, R.id.catalog_route_point_1) as EditRoutePointCell
        assertEquals(View.GONE, findById(container, R.id.catalog_route_point_2)!!.visibility)

        findById(stopCell, R.id.cell_edit_route_point_add)!!.performClick()
        ShadowLooper.idleMainLooper()

        val route = app.store().state.getRideCatalog(RideContext.Default)!!.routeState.routePoints
        assertEquals(RoutePointType.POINT2, route[2]?.type)
        assertEquals(AddRemoveButton.REMOVE, route[1]?.addRemoveState)
        val newStopCell = findById(container, R.id.catalog_route_point_2) as EditRoutePointCell
        assertEquals(View.VISIBLE, newStopCell.visibility)
        assertEquals(true, newStopCell.isSelected)
        assertEquals(false, stopCell.isSelected)
    }
}
