package com.ixratia.app.android

import android.view.View
import com.ixratia.app.design.BottomSheet
import com.ixratia.uilib.components.Cell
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
import org.robolectric.shadows.ShadowLooper
import unnamed.Action
import unnamed.Action4
import unnamed.AppState
import unnamed.BookingEvent
import unnamed.CommentSource
import unnamed.FullComment
import unnamed.GeoPoint
import unnamed.PassengerContact
import unnamed.Place
import unnamed.RebookDirectionData
import unnamed.ReduxStore
import unnamed.RideContext
import unnamed.RideScreenState3
import unnamed.SearchOrigin
import unnamed.TransitionStyle
import unnamed.UiAction
import unnamed.recordReducedActions
import unnamed.startSingleScreenActivity
import unnamed.stopSingleScreenActivity
import java.util.concurrent.TimeUnit

/**
 * The ride's passenger and rebook sheets through the activity's bottom sheet: each opened by the action its screen
 * sends, its buttons sending what the sheet is for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActivityBottomSheetTest.TestApp::class)
class ConfirmationSheetsTest {

    private var launch: ActivityController<SingleScreenActivity>? = null
    private lateinit var store: ReduxStore<AppState, Action>
    private lateinit var sheet: BottomSheet
    private lateinit var sent: MutableList<Action>

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    private fun start() {
        val app = RuntimeEnvironment.getApplication() as ActivityBottomSheetTest.TestApp
        store = (app as RideScreenState3).store()
        sent = recordReducedActions(store)
        sheet = startSingleScreenActivity(app).also { launch = it }.get().findViewById(R.id.app_bottom_sheet)
    }

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    private fun open(action: Action) {
        store.onReceive(action)
        idle()
        assertEquals(View.VISIBLE, sheet.frame.visibility)
    }

    private fun click(id: Int) {
        sheet.findViewById<View>(id).performClick()
        idle()
    }

    /** The confirmation's passenger row: edit opens the contact sheet on the passenger, delete clears the passenger. */
    @Test
    fun editPassengerEditsOrClearsThePassenger() {
        start()
        val anna = PassengerContact("Anna", "+447700900123")
        open(UiAction.EditPassenger(RideContext.Default, TransitionStyle.Confirmation, anna))
        click(R.id.edit_passenger_edit)
        assertEquals("Anna", (store.state.bottomSheetState as Action4.ContactInfo).name)

        open(UiAction.EditPassenger(RideContext.Default, TransitionStyle.Confirmation, anna))
        click(R.id.edit_passenger_delete)
        assertTrue(sent.toString(), BookingEvent.ClearPassenger(RideContext.Default) in sent)
        assertNull(store.state.bottomSheetState)

        // a registered passenger (one with an email) can't be edited
        open(UiAction.EditPassenger(RideContext.Default, TransitionStyle.Confirmation, anna.copy(email = "anna@example.org")))
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.edit_passenger_edit).visibility)
    }

    @Test
    fun bookForOtherReminderPicksSomeoneElseOrCloses() {
        start()
        open(UiAction.ShowBookForOtherReminder(RideContext.Default))
        click(R.id.book_for_other_reminder_other)
        assertTrue(sent.toString(), BookingEvent.OpenSelectPassenger(RideContext.Default) in sent)

        open(UiAction.ShowBookForOtherReminder(RideContext.Default))
        click(R.id.book_for_other_reminder_myself)
        assertNull(store.state.bottomSheetState)
    }

    /** The rebook sheet (ReorderReducer's, for a past ride with a drop-off) offers the same trip and the return. */
    @Test
    fun rebookShowsTheTripAndItsReturn() {
        start()
        fun origin(line: String) = SearchOrigin.RegularOrigin(Place.Site(position = GeoPoint(51.5, -0.1), line1 = line))
        val data = RebookDirectionData(false, origin("Baker Street"), null, origin("Kings Cross"), null,
            CommentSource.AutoComment(FullComment.from(null)), null, null, null, null)
        open(UiAction.RebookDirection("o1", data))
        assertEquals("Baker Street → Kings Cross", sheet.findViewById<Cell>(R.id.rebook_same).title.toString())
        assertEquals("Kings Cross → Baker Street", sheet.findViewById<Cell>(R.id.rebook_return).title.toString())
    }
}
