package unnamed

import android.view.KeyEvent
import android.view.View
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The home screen's side menu, open in the app's activity, closes on the system back key: the activity hands the
 * press to the screen shown last (the menu), whose back action the home reducer (ActionReducer8) reduces.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SideMenuBackPressTest.TestApp::class)
class SideMenuBackPressTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna")),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    /** The activity goes, its bus listeners with it (AppEvents is global), and so does the default store. */
    @After
    fun letGo() = stopSingleScreenActivity(launch)

    @Test
    fun theBackKeyClosesTheOpenSideMenu() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        assertNull(activity.findViewById<View>(R.id.menu_layout))

        // The ride's top bar sends it from its menu button (ActiveRideTopView).
        store.onReceive(SideMenuAction.OpenSideMenu)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(store.state.entryState()!!.sideMenuState.isOpen)
        assertNotNull(activity.findViewById<View>(R.id.menu_layout))

        // The system back key: the window hands it to the activity, which takes it on its release (onBackPressed).
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(store.state.entryState()!!.sideMenuState.isOpen)
        assertNull(activity.findViewById<View>(R.id.menu_layout))
        assertFalse(activity.isFinishing)
    }
}
