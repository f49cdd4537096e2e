package unnamed

import android.view.View
import android.widget.FrameLayout
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.EditRoutePointCell
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointAction
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The home screen's ride with an open catalog: the ride view opens the catalog modal, whose sheet shows the route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CatalogSheetTest.TestApp::class)
class CatalogSheetTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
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
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }

    @Test
    fun rideCatalogOpensTheSheetWithItsRoute() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        declarePlayServicesVersion(app)
        ScopedActivity.scope = Component(testRegistry())
        val controller = Robolectric.buildActivity(ScopedActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val container = FrameLayout(activity).also(activity::setContentView)
        ShadowLooper.idleMainLooper()

        val home = HomeScreen(activity, null, container, activity.getResolver())
        home.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // The ride view's catalog modal holds the sheet: the pickup's text, the new stop, no further stops.
        val pickupCell = findById(container, R.id.catalog_route_point_pickup) as EditRoutePointCell
        assertNotNull(findById(container, R.id.catalog_content_container))
        assertEquals("221b Baker Street", pickupCell.editText.text.toString())
        val stopCell = findById(container, R.id.catalog_route_point_1) as EditRoutePointCell
        assertEquals(View.VISIBLE, stopCell.visibility)
        assertEquals(true, stopCell.isSelected)
        assertEquals(View.GONE, findById(container, R.id.catalog_route_point_2)!!.visibility)

        pickupCell.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(RoutePointAction.RoutePointClicked(RideContext.Default, RoutePointType.PICKUP), app.actions.last())
    }
}
