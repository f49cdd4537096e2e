package com.ixratia.app.android

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.idleUntil
import unnamed.Action
import unnamed.Action4
import unnamed.AppComponent
import unnamed.AppState
import unnamed.NavigationEvent3
import unnamed.PaymentHolder
import unnamed.PhoneNumber
import unnamed.PhoneSupportState
import unnamed.PhonesState
import unnamed.SupportPhone
import unnamed.RideScreenState3
import unnamed.ReduxStore
import unnamed.Screen
import unnamed.SideMenuState
import unnamed.StoreTestApp
import unnamed.UiAction
import unnamed.appReducer
import unnamed.appStateOf
import unnamed.ApiService2
import unnamed.ContactSupportShown
import unnamed.LocationState
import unnamed.Middleware
import unnamed.SupportPhonesLoader
import unnamed.api
import unnamed.signIn
import unnamed.declarePlayServicesVersion
import unnamed.forgetDefaultStore
import unnamed.singletonScope
import unnamed.testRegistry
import unnamed.startSingleScreenActivity
import unnamed.stopSingleScreenActivity
import java.util.concurrent.TimeUnit
import android.location.Location
import android.view.ViewGroup
import androidx.core.view.children
import com.ixratia.uilib.components.Cell
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import standin.backend.BackendServer

/**
 * The activity's bottom sheet follows the app state's sheet: the side menu's customer service item sets the support
 * sheet, which the activity shows with its content; closing it clears the state and the sheet hides.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = ActivityBottomSheetTest.TestApp::class)
class ActivityBottomSheetTest {

    class TestApp : StoreTestApp(), AppComponent {
        var location: LocationState = LocationState.NotAvailable()

        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna")),
                sideMenuState = SideMenuState(true, false),
            )
            return ReduxStore(appStateOf(screen).copy(currentLocation = location), appReducer, Action::class, null)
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

    /**
     * Opened from the side menu near Manchester, the sheet shows a row per support phone the stand-in backend holds
     * for that city's country (SupportPhonesLoader, joined to the store as App joins it, asks it once the sheet shows).
     */
    @Test
    fun theSupportSheetShowsARowPerPhoneTheBackendAnswers() {
        val server = BackendServer.start(0)
        val scope = CoroutineScope(Dispatchers.Main)
        try {
            val token = runBlocking { server.signIn() }
            val app = RuntimeEnvironment.getApplication() as TestApp
            app.location = LocationState.LocationAvailable(Location("gps").apply { latitude = 53.48; longitude = -2.24 })
            // a location is known with its permission granted (the activity's resume sends the permissions' statuses)
            org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
            val store = (app as RideScreenState3).store()
            val loader: Middleware = SupportPhonesLoader(scope, server.api("v6/", ApiService2::class.java, token))
            loader.attach(store)
            store.middlewares.add(ContactSupportShown::class to loader)
            val activity = startSingleScreenActivity(app).also { launch = it }.get()

            activity.findViewById<LargeCell>(R.id.menu_customer_service).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
            val content = sheet.findViewById<ViewGroup>(R.id.support_content)
            fun phoneRows() = content.children.filter { it.tag == "call" }.map { (it as Cell).title.toString().replace('\u00A0', ' ') }.toList()
            idleUntil { phoneRows().isNotEmpty() }

            // the nearest city's desk first, then the other desks of its country; the loading row goes
            assertEquals(listOf("GB +44 161 496 0123", "GB +44 20 7946 0123"), phoneRows())
            assertEquals(View.GONE, sheet.findViewById<View>(R.id.support_loading).visibility)
        } finally {
            scope.cancel()
            server.stop()
        }
    }

    /** A phone row's tap sends DialPhone, which the activity's IntentEffect dials, where something can dial. */
    @Test
    fun aPhoneRowDialsItsNumberWhereSomethingCanDial() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        activity.findViewById<LargeCell>(R.id.menu_customer_service).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        store.onReceive(PhonesState.Loaded(listOf(SupportPhone(PhoneNumber("+442071838750"), "GB"))))
        ShadowLooper.idleMainLooper()
        val row = activity.findViewById<ViewGroup>(R.id.support_content).children.single { it.tag == "call" }

        // nothing on the device can dial: the tap starts nothing
        row.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(app).nextStartedActivity)

        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+442071838750"))
        shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })
        row.performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals(dial.data, started.data)
    }
}
