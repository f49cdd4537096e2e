package unnamed

import android.view.View
import android.widget.TextView
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.app.design.PAAButton
import com.ixratia.commons.ui.timepicker.DayTimePicker
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import kotlinx.coroutines.runBlocking
import standin.backend.BackendServer
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * The booking's chosen pickup time: the confirmation sheet's time row opens the edit-pickup-time sheet in the activity's
 * bottom sheet; its edit opens the pickup time picker on the chosen time, whose confirmed time becomes the booking's; its
 * delete clears the booking's time (the row goes back to ASAP).
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = EditPickupTimeSheetTest.TestApp::class)
class EditPickupTimeSheetTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val home = bookedRideScreen("pm1")
            val ride = (home.subState as RideListItem.RideItem).rideState
            val business = ride.servicesState.services.single().copy(service_availability = ServiceAvailability(eta = 300.0, earliest_reservation = 3600.0))
            val booked = ride.copy(
                servicesState = ride.servicesState.copy(services = listOf(business)),
                subState = (ride.subState as OrderState.BookingState).copy(pickupTime = chosen),
            )
            return ReduxStore(appStateOf(home.copy(subState = RideListItem.RideItem(booked))), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)
    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() {
        stopSingleScreenActivity(launch)
        server.stop()
    }

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Test
    fun editOpensThePickerOnTheChosenTimeAndDeleteClearsIt() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val token = runBlocking { server.signIn() }
        val activity = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
        }.also { launch = it }.get()
        val container = scopedContainer(Factory.registry)
        val confirmation = ConfirmationSheet(activity, container, container, RideContext.Default)
        confirmation.show {}
        idle()
        val row = confirmation.pickupTimeAction
        assertEquals(ConfirmationAction.State.SELECTED, row.state)

        // the chosen time's row opens the edit sheet, its delete shown
        row.performClick()
        idle()
        assertEquals(Action4.EditPickupTime(RideContext.Default), store.state.bottomSheetState)
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.VISIBLE, sheet.frame.visibility)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.edit_pickup_time_delete).visibility)

        // edit opens the picker on the booking's time
        sheet.findViewById<View>(R.id.edit_pickup_time_edit).performClick()
        idle()
        val picker = store.state.bottomSheetState as Action4.PickupTimePicker
        assertEquals(chosen, picker.pickupTime)
        assertEquals("Sat, 1 Jun", sheet.findViewById<TextView>(R.id.pickup_time_pickup_date).text.toString())

        // a turn of the wheel to its second time (five minutes after the earliest), confirmed, is the booking's new time
        ReflectionHelpers.callInstanceMethod<Unit>(sheet.findViewById<DayTimePicker>(R.id.pickup_time_date_and_time_picker), "setValueInternal",
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 1), ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        idle()
        val turned = ArrivalTime(requireNotNull((store.state.bottomSheetState as Action4.PickupTimePicker).minimalTime).dateTime.plusMinutes(5))
        sheet.findViewById<PAAButton>(R.id.pickup_time_confirm).performClick()
        idle()
        assertEquals(turned, store.state.getRideStateAsActive(RideContext.Default)!!.pickupTime)
        // the services asked again for that time (the stand-in's), the row shows it
        idleUntil { row.text.toString() == DateFormatting.formatArrivalTime(activity, turned) }
        assertEquals(DateFormatting.formatArrivalTime(activity, turned), row.text.toString())

        // delete clears the booking's time and closes the sheet; the row asks for a time again
        row.performClick()
        idle()
        sheet.findViewById<View>(R.id.edit_pickup_time_delete).performClick()
        idle()
        assertNull(store.state.getRideStateAsActive(RideContext.Default)!!.pickupTime)
        assertNull(store.state.bottomSheetState)
        assertEquals(ConfirmationAction.State.NORMAL, row.state)
        assertEquals(activity.getString(R.string.confirmation_time_option_asap_rebranded), row.text.toString())
    }

    /** A ride that is not being booked (the active ride's edit sheet sends the same action): no delete; edit asks to adjust. */
    @Test
    fun aRideNotBeingBookedHasNoDeleteAndItsEditAsksToAdjust() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val seen = mutableListOf<Action>()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        recordMiddlewareActions(store, seen)
        store.onReceive(UiAction.EditPickupTime(RideContext.Active))
        idle()
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.edit_pickup_time_delete).visibility)
        sheet.findViewById<View>(R.id.edit_pickup_time_edit).performClick()
        assertEquals(CardAction2.AdjustPickupTime, seen.last())
    }

    companion object {
        val chosen = ArrivalTime(LocalDateTime.of(2030, 6, 1, 10, 0))
    }
}
