package unnamed

import android.view.View
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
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
 * A stop removed in the catalog sheet: the ride's RideCatalogReducer (bound by RideScreen2) drops it from the route,
 * the stop after it takes its slot and the point before it is selected (RoutePointRemoved through RoutePointReducer),
 * and the sheet hides the emptied last cell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CatalogRemoveStopTest.TestApp::class)
class CatalogRemoveStopTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            fun point(type: RoutePointType, line1: String, selected: Boolean, button: AddRemoveButton, lat: Double, lon: Double) =
                RoutePointState(
                    type, line1, isSelected = selected, addRemoveState = button,
                    siteTarget = SearchOrigin.RegularOrigin(Place.Site(position = GeoPoint(lat, lon), line1 = line1)), isHidden = false,
                )
            val route = listOf(
                point(RoutePointType.PICKUP, "221b Baker Street", false, AddRemoveButton.NONE, 51.5237, -0.1585),
                point(RoutePointType.POINT1, "Praed Street", true, AddRemoveButton.REMOVE, 51.5154, -0.1755),
                point(RoutePointType.POINT2, "Euston Road", false, AddRemoveButton.ADD, 51.5320, -0.1233),
                null, null,
            )
            val catalog = CatalogState(
                CatalogTarget.Pickup, CatalogRouteState(route), CatalogContentState.Regular, null, null, null, "session",
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                subState = RideListItem.RideItem(RideState2(RideContext.Default, catalogState = catalog)),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @Test
    fun removingTheFirstStopMovesTheNextIntoItsPlace() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val container = showHomeScreen(app)
        val stopCell = findById(container, R.id.catalog_route_point_1)!!

        findById(stopCell, R.id.cell_edit_route_point_remove)!!.performClick()
        ShadowLooper.idleMainLooper()

        val route = app.store().state.getRideCatalog(RideContext.Default)!!.routeState.routePoints
        assertEquals(listOf(RoutePointType.PICKUP, RoutePointType.POINT1, null, null, null), route.map { it?.type })
        assertEquals("Euston Road", route[1]!!.text)
        assertEquals(AddRemoveButton.ADD, route[1]!!.addRemoveState)
        assertEquals(true, route[0]!!.isSelected)
        assertEquals(View.GONE, findById(container, R.id.catalog_route_point_2)!!.visibility)
    }
}
