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
import org.robolectric.Robolectric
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

    private lateinit var launch: ActivityController<SingleScreenActivity>

    /** The activity goes, its bus listeners with it (AppEvents is global), and so does the default store. */
    @After
    fun letGo() {
        if (::launch.isInitialized) launch.pause().stop().destroy()
        forgetDefaultStore()
    }

    @Test
    fun theBackKeyClosesTheOpenSideMenu() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val store = (app as RideScreenState3).store()
        // the app's dispatcher sends to its store, as App sets it
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }
        // the home screen's ride stack holds a map view
        declarePlayServicesVersion(app)
        // the activity's scope (its back-press dispatcher among them), taken from the registry when it is made
        Factory.registry = testRegistry { module ->
            module.definitions[DependencyKey.ByClass(SiteFormatter::class)] = Definition(singletonScope, emptyList()) { SiteTitles }
            module.definitions[DependencyKey.ByClass(ImageLoader::class)] = Definition(singletonScope, emptyList()) { ImageLoader(okhttp3.OkHttpClient(), app) }
        }
        launch = Robolectric.buildActivity(SingleScreenActivity::class.java)
        val activity = launch.setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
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
