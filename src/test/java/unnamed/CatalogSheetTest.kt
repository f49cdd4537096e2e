package unnamed

import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.DragDropLinearLayout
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
import org.robolectric.RuntimeEnvironment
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

    /** The route points' layout: a quick tap on a point that takes no touches starts no drag once the long-press time is past. */
    @Test
    fun aQuickTapOnAPointThatTakesNoTouchesStartsNoDrag() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val layout = DragDropLinearLayout(parent.context, null).also { it.orientation = LinearLayout.VERTICAL }
        parent.addView(layout, FrameLayout.LayoutParams(100, 100))
        layout.addView(View(parent.context), LinearLayout.LayoutParams(100, 50))
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 100, 100)
        val started = mutableListOf<Int>()
        layout.dragDropListener = object : DragDropLinearLayout.DragDropListener {
            override fun onDragStart(index: Int, view: View) { started.add(index) }
            override fun onDragEnd(view: View, startPosition: Int, clickedPosition: Int) {}
            override fun onItemsSwapped(view: View, draggedViewPosition: Int, draggedViewOriginalPosition: Int,
                swappedView: View, swappedViewPosition: Int, swappedViewOriginalPosition: Int) {}
        }

        val now = SystemClock.uptimeMillis()
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50f, 25f, 0))
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50f, 25f, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(emptyList<Int>(), started)
    }

    /** The route points' layout: a point added in code keeps its linear layout params' margins, weight and gravity. */
    @Test
    fun aPointAddedInCodeKeepsItsMarginsWeightAndGravity() {
        val layout = DragDropLinearLayout(RuntimeEnvironment.getApplication(), null)
        val point = View(layout.context)
        layout.addView(point, LinearLayout.LayoutParams(100, 0, 1f).apply { topMargin = 8; gravity = Gravity.END })
        val params = point.layoutParams as DragDropLinearLayout.LayoutParams
        assertEquals(listOf(8, 1f, Gravity.END, true), listOf(params.topMargin, params.weight, params.gravity, params.draggable))
    }
}
