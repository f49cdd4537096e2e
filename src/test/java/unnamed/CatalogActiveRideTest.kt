package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.EditRoutePointCell
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The catalog of a ride under way: the edit sheet's destination row asks for the ride's other route points
 * (CatalogRequested), resolveCatalogTarget finds the tracked order, and the ride's RideCatalogReducer opens the catalog
 * from the order's pickup and drop-off (RideCatalogItemFactory): the pickup is fixed, the drop-off selected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CatalogActiveRideTest.TestApp::class)
class CatalogActiveRideTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val order = Order(
                pickup = Place.Site(position = GeoPoint(51.5237, -0.1585), line1 = "221b Baker Street"),
                dropoff = Place.Site(position = GeoPoint(51.5154, -0.1755), line1 = "Praed Street"),
                id = "o1", can_upsert_feedback = false, mStatus = Order.STATUS_ON_THE_WAY,
            )
            val screen = Screen.HomeScreen(
                subState = RideListItem.RideItem(RideState2(RideContext.Default, subState = OrderState.TrackingState(order.id))),
                ordersState = OrdersState(listOf(order)),
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @Test
    fun theTrackedRidesRouteOpensInTheCatalog() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val container = showHomeScreen(app)

        app.store().onReceive(CatalogRequested(RideContext.Default, RoutePointsEvent.OtherRoutePoints(false)))
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

        val catalog = app.store().state.getRideCatalog(RideContext.Default)!!
        assertTrue("${catalog.catalogContext}", catalog.catalogContext is CatalogTarget.ActiveRide)
        val route = catalog.routeState.routePoints
        assertEquals(listOf("221b Baker Street", "Praed Street"), route.filterNotNull().map { it.text })
        assertEquals(false, route[0]!!.isEnabled)
        assertEquals(true, route[1]!!.isSelected)
        val dropoffCell = findById(container, R.id.catalog_route_point_1) as EditRoutePointCell
        assertEquals("Praed Street", dropoffCell.editText.text.toString())
    }
}
