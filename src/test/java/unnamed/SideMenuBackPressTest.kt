package unnamed

import android.view.View
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The home screen's side menu opens on the menu action and a back press closes it, through the app's home reducer (ActionReducer8). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SideMenuBackPressTest.TestApp::class)
class SideMenuBackPressTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna")),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @Test
    fun aBackPressClosesTheOpenSideMenu() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        // the home screen's ride stack holds a map view
        declarePlayServicesVersion(app)
        val container = showHomeScreen(app)
        val store = (app as RideScreenState3).store()
        assertNull(container.findViewById<View>(R.id.menu_layout))

        // The ride's top bar sends it from its menu button (ActiveRideTopView).
        store.onReceive(SideMenuAction.OpenSideMenu)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(store.state.entryState()!!.sideMenuState.isOpen)
        assertNotNull(container.findViewById<View>(R.id.menu_layout))

        // A back press, as the screens send it (ModalView.handleBackPress).
        store.onReceive(EmptyContextHolder)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(store.state.entryState()!!.sideMenuState.isOpen)
        assertNull(container.findViewById<View>(R.id.menu_layout))
    }
}
