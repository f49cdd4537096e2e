package unnamed

import android.view.View
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.app.obj.fixedOffset
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes

/**
 * The pickup time presets: on the app's activity, the booking's ASAP time row of a service reservable within 15 minutes
 * shows the presets sheet (PickupTimeViewHolder); a preset sets the booking's time to that long from now and closes the
 * sheet; "other" opens the pickup time picker.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = PickupTimePresetsTest.TestApp::class)
class PickupTimePresetsTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val home = bookedRideScreen("pm1")
            val ride = (home.subState as RideListItem.RideItem).rideState
            val service = ride.servicesState.services.single().copy(service_availability = ServiceAvailability(eta = 300.0, earliest_reservation = 600.0))
            val booked = ride.copy(servicesState = ride.servicesState.copy(services = listOf(service)))
            return ReduxStore(appStateOf(home.copy(subState = RideListItem.RideItem(booked))), appReducer, Action::class, null)
        }
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Test
    fun aPresetSetsTheBookingsTimeAndOtherOpensThePicker() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = app.store()
        val activity = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
        }.also { launch = it }.get()
        val row = activity.findViewById<ConfirmationAction>(R.id.confirmation_sheet_action_pickup_time)
        row.performClick()
        idle()
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.edit_pickup_time_with_actions_15).visibility)

        // another time: the picker, its presets' analytics marking "other"; the row offers the presets again
        val presets = store.state.bottomSheetState as Action4.EditPickupTimeWithActions
        sheet.findViewById<View>(R.id.edit_pickup_time_with_actions_other).performClick()
        idle()
        val picker = store.state.bottomSheetState as Action4.PickupTimePicker
        assertEquals(PickupPickerContext.Data(RideContext.Default, false, presets.analyticsData.copy(selectedShortcut = Shortcut.SHORTCUT_OTHER)), picker.pickerContext)
        row.performClick()
        idle()
        // in 30 minutes: the booking's time, in the service's offset; the sheet closes
        val offset = store.state.getService(RideContext.Default)!!.service.fixedOffset()
        val before = (TimeInstant.now() + 30.minutes).toLocalDateTime(offset)
        sheet.findViewById<View>(R.id.edit_pickup_time_with_actions_30).performClick()
        idle()
        val time = store.state.getRideStateAsActive(RideContext.Default)!!.pickupTime!!
        assertTrue(time >= before && time <= (TimeInstant.now() + 30.minutes).toLocalDateTime(offset))
        assertNull(store.state.bottomSheetState)
    }
}
