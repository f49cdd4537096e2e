package unnamed

import android.widget.FrameLayout
import com.ixratia.app.obj.User2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The home screen's ride stack for a tracked ride: the ride view shows the active ride sheet and top view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActiveRideSheetTest.TestApp::class)
class ActiveRideSheetTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val ride = RideState2(RideContext.Default, subState = OrderState.TrackingState("o1"))
            val screen = Screen.HomeScreen(
                subState = RideListItem.RideItem(ride),
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
            )
            return ReduxStore(appStateOf(screen), Record(mutableListOf()), Action::class, null)
        }
    }

    @Test
    fun trackedRideShowsTheActiveRideSheet() {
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

        val home = HomeScreen(activity, null, container, ScopedActivity.scope)
        home.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val ride = (home.rideStack.currentView as RideView).presenter
        assertTrue(ride.bottomStack.peek() is RideState.ActiveRide)
        val sheet = ride.bottomStack.currentView as ActiveRideSheet
        assertTrue(sheet.rootView.parent === ride.bottomStack.context.host)
        // The top stack follows the ride's sub-state: tracking shows the active ride's top view.
        assertTrue(ride.topStack.currentView is ActiveRideTopView)
    }
}
