package com.ixratia.app.android

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.ixratia.app.EnvironmentProvider
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.obj.User2
import com.ixratia.uilib2.components.SmallCell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.Action
import unnamed.Action4
import unnamed.AppComponent
import unnamed.AppState
import unnamed.Environment
import unnamed.PaymentHolder
import unnamed.PhoneNumber
import unnamed.RideScreenState3
import unnamed.ReduxStore
import unnamed.Screen
import unnamed.SideMenuState
import unnamed.StoreTestApp
import unnamed.appReducer
import unnamed.appStateOf
import unnamed.startSingleScreenActivity
import unnamed.stopSingleScreenActivity
import java.util.concurrent.TimeUnit

/**
 * The debug menu: the side menu's debug item sets the debug menu sheet through the app's reducer, and the activity's
 * bottom sheet shows it with its items, the environments and the debug switches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActivityBottomSheetTest.TestApp::class)
class DebugMenuTest {

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    @Test
    fun theDebugItemOpensTheDebugMenuWithItsItems() {
        val app = RuntimeEnvironment.getApplication() as ActivityBottomSheetTest.TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()

        activity.findViewById<View>(R.id.menu_debug_menu).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(Action4.DebugMenu, store.state.bottomSheetState)

        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.VISIBLE, sheet.frame.visibility)
        assertEquals("Debug menu", sheet.titleCell.title.toString())
        val items = sheet.findViewById<ViewGroup>(R.id.debug_menu_items).children.filterIsInstance<SmallCell>()
            .map { "${it.title}: ${it.detail}" }.toList()
        // each environment, the running one (none is stored) on, then the debug switches, all off on a fresh install
        val running = EnvironmentProvider.environment
        assertEquals(
            Environment.entries.map { "Environment: $it: ${if (it == running) "On" else "Off"}" } +
                listOf("HTTP verbose logging: Off", "Action tracer: Off", "Mock location: Off", "Strict mode: Off"),
            items,
        )
    }

    @Test
    fun anotherEnvironmentPickedIsStoredForTheNextStartAndChangesTheEnvironment() {
        val app = RuntimeEnvironment.getApplication() as ActivityBottomSheetTest.TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        activity.findViewById<View>(R.id.menu_debug_menu).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val sent = unnamed.recordReducedActions(store)

        val other = Environment.entries.first { it != EnvironmentProvider.environment }
        val items = activity.findViewById<ViewGroup>(R.id.debug_menu_items)
        items.children.filterIsInstance<SmallCell>().first { it.title.toString() == "Environment: $other" }.performClick()
        ShadowLooper.idleMainLooper()

        // the index App.onCreate reads on the next start, the change sent to the store, the row now on
        val stored = app.getSharedPreferences("com.ixratia.app.EnvironmentProvider", android.content.Context.MODE_PRIVATE)
        assertEquals(other.ordinal, stored.getInt("env_prod", -1))
        assertEquals(listOf<Action>(Action4.ChangeEnvironment), sent)
        assertEquals("On", items.children.filterIsInstance<SmallCell>().first { it.title.toString() == "Environment: $other" }.detail.toString())
    }
}
