package unnamed

import android.widget.FrameLayout
import com.google.android.gms.maps.MapView
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The home screen's ride stack: for the ride in the home state it shows the ride view, which binds to its ride. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RideViewTest.TestApp::class)
class RideViewTest {

    /** The application as StateBinder reads it: the app store, on the home screen with its default ride. */
    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))))
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }

    /** The app's activity type holding a scope, as the running activity does (the views inflated under the home screen find it). */
    class ScopedActivity : BaseActivity(), ResolverOwner {
        private val scope = Component(testRegistry())
        override fun getResolver(): NetworkClient = scope
    }

    @Test
    fun homeStateRideIsShownInTheRideView() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        declarePlayServicesVersion(app)
        val controller = Robolectric.buildActivity(ScopedActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val scope = activity.getResolver()
        val container = FrameLayout(activity).also(activity::setContentView)
        ShadowLooper.idleMainLooper()

        val home = HomeScreen(activity, null, container, scope)
        home.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTrue(home.rideStack.peek() is RideListItem.RideItem)
        val rideView = home.rideStack.currentView as RideView
        assertTrue(rideView.rootView.findViewById<android.view.View>(R.id.map) is MapView)
        assertEquals(RideContext.Default, rideView.presenter.rideContext)
        // Resumed, the ride view binds to its ride: the context goes to the store first.
        assertTrue(app.actions.contains(RideAction.SetContext(RideContext.Default)))
    }
}
