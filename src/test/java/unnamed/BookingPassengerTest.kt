package unnamed

import android.view.View
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.app.design.PAAButton
import com.ixratia.uilib.components.EditTextCell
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The booking's passenger: the confirmation sheet's passenger row opens the edit-passenger sheet; its edit opens the
 * contact sheet on the passenger, whose done makes the typed contact the booking's passenger (the row shows it); its
 * delete clears the passenger (the row asks for one again).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BookingPassengerTest.TestApp::class)
class BookingPassengerTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val home = bookedRideScreen("pm1")
            val ride = (home.subState as RideListItem.RideItem).rideState
            val booked = ride.copy(subState = (ride.subState as OrderState.BookingState).copy(passenger = PassengerContact("Ann Lee", "+79161234567")))
            return ReduxStore(appStateOf(home.copy(subState = RideListItem.RideItem(booked))), appReducer, Action::class, null)
        }
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Test
    fun theContactSheetsDoneSetsTheBookingsPassengerAndDeleteClearsIt() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        val container = scopedContainer(Factory.registry)
        val confirmation = ConfirmationSheet(activity, container, container, RideContext.Default)
        confirmation.show {}
        idle()
        val row = confirmation.passengerAction
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)

        // the row's edit sheet, then its edit: the contact sheet on the passenger
        row.performClick()
        idle()
        sheet.findViewById<View>(R.id.edit_passenger_edit).performClick()
        idle()
        sheet.findViewById<EditTextCell>(R.id.contact_info_name).editText.setText(" Bob Ray ")
        sheet.findViewById<EditTextCell>(R.id.contact_info_phone).editText.setText("8 916 123-45-67")
        idle()
        sheet.findViewById<PAAButton>(R.id.contact_info_done).performClick()
        idle()
        val picked = store.state.getRideStateAsActive(RideContext.Default)!!.passenger!!
        assertEquals("Bob Ray", picked.name)
        assertNull(store.state.bottomSheetState)
        assertEquals(ConfirmationAction.State.SELECTED, row.state)
        assertEquals(activity.getString(R.string.confirmation_passenger_option_set_rebranded, "Bob Ray"), row.text.toString())

        // the edit sheet's delete: no passenger, the row asks for one
        row.performClick()
        idle()
        sheet.findViewById<View>(R.id.edit_passenger_delete).performClick()
        idle()
        assertNull(store.state.getRideStateAsActive(RideContext.Default)!!.passenger)
        assertEquals(ConfirmationAction.State.NORMAL, row.state)
    }
}
