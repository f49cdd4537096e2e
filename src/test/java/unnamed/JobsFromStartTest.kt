package unnamed

import android.view.KeyEvent
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The jobs of a signed-in passenger, each from the app's start as a device runs it (DeviceStart: App.onCreate whole,
 * the stand-in backend on the qa host), the passenger returning (SignedInStart), through App's own registry and
 * middlewares.
 */
@RunWith(DeviceTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// the conscrypt-android AAR on the class path has no host natives
@ConscryptMode(ConscryptMode.Mode.OFF)
class JobsFromStartTest {

    private val device = DeviceStart()

    @After
    fun tearDown() {
        device.stop()
        TracingHook.hooks.clear()
    }

    private val store get() = device.store
    private val window get() = device.activity.window.decorView

    private fun home() = device.home()

    /**
     * Home for the stand-in's user; the side menu opens by the top bar's menu button, the back key closes it;
     * back again, with nothing open, finishes the activity.
     */
    @Test
    fun homeAndItsSideMenu() {
        home()
        val home = store.state.currentScreenState as Screen.HomeScreen
        assertEquals(PhoneNumber("+12015550199"), home.userState.user.phone)
        device.openSideMenu()
        assertNotNull(findById(window, R.id.menu_layout))
        device.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        device.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idleUntil { findById(window, R.id.menu_layout) == null }
        assertNull(findById(window, R.id.menu_layout))
        assertFalse(device.activity.isFinishing)
        device.activity.onBackPressed()
        idleUntil { device.activity.isFinishing }
        assertTrue(device.activity.isFinishing)
    }
}
