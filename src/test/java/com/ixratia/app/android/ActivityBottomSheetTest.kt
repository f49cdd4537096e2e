package com.ixratia.app.android

import android.view.View
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.obj.User2
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import unnamed.NavigationEvent3
import unnamed.PaymentHolder
import unnamed.PhoneNumber
import unnamed.PhoneSupportState
import unnamed.RideScreenState3
import unnamed.ReduxStore
import unnamed.Screen
import unnamed.SideMenuState
import unnamed.StoreTestApp
import unnamed.UiAction
import unnamed.appReducer
import unnamed.appStateOf
import unnamed.startSingleScreenActivity
import unnamed.stopSingleScreenActivity
import java.util.concurrent.TimeUnit

/**
 * The activity's bottom sheet follows the app state's sheet: the side menu's customer service item sets the support
 * sheet, which the activity shows with its content; closing it clears the state and the sheet hides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActivityBottomSheetTest.TestApp::class)
class ActivityBottomSheetTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna")),
                sideMenuState = SideMenuState(true, false),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    /** The activity goes, its bus listeners with it (AppEvents is global), and so does the default store. */
    @After
    fun letGo() = stopSingleScreenActivity(launch)

    @Test
    fun theSupportItemShowsTheSupportSheetAndClosingHidesIt() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.GONE, sheet.frame.visibility)

        activity.findViewById<LargeCell>(R.id.menu_customer_service).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(Action4.ContactSupport(PhoneSupportState.Loading, NavigationEvent3.SideMenu), store.state.bottomSheetState)

        // the sheet shows the support content, loading its phones, under the support title
        assertEquals(View.VISIBLE, sheet.frame.visibility)
        assertEquals(activity.getString(R.string.bottomsheet_support_title), sheet.titleCell.title.toString())
        val loading = sheet.findViewById<View>(R.id.support_loading)
        assertNotNull(loading)
        assertEquals(View.VISIBLE, loading.visibility)

        // its close button clears the state, and the sheet goes
        sheet.closeButton.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(store.state.bottomSheetState)
        assertEquals(View.GONE, sheet.frame.visibility)
        assertNull(sheet.findViewById<View>(R.id.support_content))
    }
}
