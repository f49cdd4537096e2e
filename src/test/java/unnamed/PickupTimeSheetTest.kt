package unnamed

import android.view.View
import android.widget.TextView
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.design.PAAButton
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.zoneOffset
import com.ixratia.commons.ui.timepicker.DayTimePicker
import com.ixratia.wheely.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import standin.backend.BackendServer
import java.time.Instant
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * The pickup time picker's sheet in the activity's bottom sheet, opened for the tracked ride (CardAction2.AdjustPickupTime,
 * through RideActionHandler2): the sheet's refresh bounds it by the ride service's earliest reservation, the wheel offers
 * the times from the earliest one, a turn of it is the sheet's new time, and the confirm sends it as the picked time, which asks to change the order's pickup.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = ActiveRidePickupTimeTest.TestApp::class)
class PickupTimeSheetTest {

    private val server = BackendServer.start(0)
    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun stop() {
        stopSingleScreenActivity(launch)
        server.stop()
    }

    @Test
    fun theSheetsTurnedTimeIsSentByItsConfirm() {
        val app = RuntimeEnvironment.getApplication() as ActiveRidePickupTimeTest.TestApp
        val token = runBlocking { server.signIn() }
        val activity = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
        }.also { launch = it }.get()
        val store = app.store()
        val seen = mutableListOf<Action>()
        recordMiddlewareActions(store, seen)

        val before = Instant.now()
        store.onReceive(CardAction2.AdjustPickupTime)
        idleUntil { store.state.bottomSheetState is Action4.PickupTimePicker }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.VISIBLE, sheet.frame.visibility)

        // the sheet's refresh (TimePickerReducer) bounds the wheel from the ride service's availability: the earliest
        // reservation (an hour, the stand-in's) from now, on the five-minute grid, local at the service; the ride's own
        // time is kept
        val picker = store.state.bottomSheetState as Action4.PickupTimePicker
        val earliest = requireNotNull(picker.minimalTime).dateTime
        val from = LocalDateTime.ofInstant(before, (picker.pickerContext as PickupTimeRequest).serviceOffer.service.zoneOffset()).plusMinutes(60)
        assertTrue(earliest >= from && earliest < from.plusMinutes(6) && earliest.minute % 5 == 0)
        assertEquals(ArrivalTime(LocalDateTime.of(2030, 6, 1, 10, 0)), picker.pickupTime)
        val wheel = sheet.findViewById<DayTimePicker>(R.id.pickup_time_date_and_time_picker)
        assertEquals("Sat, 1 Jun", sheet.findViewById<TextView>(R.id.pickup_time_pickup_date).text.toString())

        // the user turns the wheel to its second time: five minutes after the earliest
        ReflectionHelpers.callInstanceMethod<Unit>(wheel, "setValueInternal", ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 1),
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val fiveOver = ArrivalTime(earliest.plusMinutes(5))
        assertEquals(fiveOver, (store.state.bottomSheetState as Action4.PickupTimePicker).pickupTime)

        sheet.findViewById<PAAButton>(R.id.pickup_time_confirm).performClick()
        assertEquals(OrderAction.ChangePickupAt("23", fiveOver), seen.filterIsInstance<OrderAction.ChangePickupAt>().single())
    }

    /** The refresh's rules: a picker with no time chosen takes the earliest one; a context with no service is left. */
    @Test
    fun aPickerWithoutTimeTakesTheEarliestAndOneWithoutServiceIsLeft() {
        val offer = ServiceOffer(Service(id = "s", title = "S", kind = Service.Kind.Journey, available = true),
            ServiceAvailability(eta = 600.0, earliest_reservation = 3600.0, latest_reservation = 7200.0), emptyList(), null)
        fun refreshed(context: PickupPickerContext): Action4.PickupTimePicker {
            val picker = Action4.PickupTimePicker(null, null, null, false, context, null)
            val store = ReduxStore(appStateOf(Screen.SplashScreen2).copy(bottomSheetState = picker), appReducer, Action::class, null)
            val reducer = TimePickerReducer(context).also { it.attach(store) }
            store.middlewares.add(PickupTimeAction.UpdateEarliestReservationTime::class to reducer)
            store.onReceive(PickupTimeAction.UpdateEarliestReservationTime)
            return store.state.bottomSheetState as Action4.PickupTimePicker
        }

        val withService = refreshed(PickupTimeRequest(RideContext.Default, ArrivalTime(LocalDateTime.of(2030, 6, 1, 10, 0)), offer))
        val earliest = requireNotNull(withService.minimalTime)
        assertEquals(earliest, withService.pickupTime)
        assertEquals(earliest.dateTime.plusHours(1), withService.maximalTime?.dateTime)
        assertEquals(null, refreshed(PickupPickerContext.Default).minimalTime)
    }
}
