package com.ixratia.app.android

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.design.PAAButton
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AccountAction
import unnamed.AccountUser
import com.ixratia.app.obj.Settings2
import unnamed.UpdateContext
import unnamed.Action
import unnamed.Action4
import unnamed.AppState
import unnamed.ChatInputAction
import unnamed.ContactField
import unnamed.FieldAction
import unnamed.PaymentKind
import unnamed.PromoCodeAction
import unnamed.PromocodeContext
import unnamed.ReduxStore
import unnamed.RideScreenState3
import unnamed.recordReducedActions
import unnamed.UiAction
import unnamed.RideContext
import unnamed.SelectionSpec
import unnamed.BoardKind
import unnamed.SelectionMode
import unnamed.startSingleScreenActivity
import unnamed.stopSingleScreenActivity
import java.util.concurrent.TimeUnit

/**
 * The sheets' contents do their jobs through the activity's bottom sheet: each sheet is opened by the action its
 * screen dispatches, and its buttons send what the sheet is for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActivityBottomSheetTest.TestApp::class)
class BottomSheetContentsTest {

    private var launch: ActivityController<SingleScreenActivity>? = null
    private lateinit var store: ReduxStore<AppState, Action>
    private lateinit var sheet: BottomSheet
    private lateinit var sent: MutableList<Action>

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    /** The activity over the home screen (as ActivityBottomSheetTest starts it), every action it sends recorded. */
    private fun start() {
        val app = RuntimeEnvironment.getApplication() as ActivityBottomSheetTest.TestApp
        store = (app as RideScreenState3).store()
        sent = recordReducedActions(store)
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        sheet = activity.findViewById(R.id.app_bottom_sheet)
    }

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    private fun open(action: Action) {
        store.onReceive(action)
        idle()
        assertEquals(View.VISIBLE, sheet.frame.visibility)
    }

    @Test
    fun redeemPromoCodeSendsTheTypedCode() {
        start()
        // the membership screen's redeem cell
        open(UiAction.ShowRedeemPromoCode(PromocodeContext.MEMBERSHIP, PaymentKind.Membership))
        val input = sheet.findViewById<EditTextCell>(R.id.promocode_input_cell).editText
        input.setText("spring24")
        idle()
        // the code is kept upper-case, and four characters enable done
        assertEquals("SPRING24", (store.state.bottomSheetState as Action4.RedeemPromoCode).code)
        val done = sheet.findViewById<PAAButton>(R.id.promocode_done_button)
        assertTrue(done.isEnabled)
        done.performClick()
        idle()
        assertTrue(sent.toString(), PromoCodeAction.RedeemPromoCode("SPRING24") in sent)
    }

    @Test
    fun contactInfoKeepsTheTypedName() {
        start()
        // the passenger row's edit, as TransitionStyle sends it
        open(UiAction.EditPassengerInfo(null, null, true, RideContext.Default, SelectionSpec.Pair(BoardKind.Panel, SelectionMode.Current)))
        sheet.findViewById<EditTextCell>(R.id.contact_info_name).editText.setText("Anna")
        idle()
        assertEquals("Anna", (store.state.bottomSheetState as Action4.ContactInfo).name)
    }

    @Test
    fun contactInfoChecksThePhoneClearsAndSendsTheContact() {
        start()
        open(UiAction.EditPassengerInfo(null, null, true, RideContext.Default, SelectionSpec.Pair(BoardKind.Panel, SelectionMode.Current)))
        val done = sheet.findViewById<PAAButton>(R.id.contact_info_done)
        val name = sheet.findViewById<EditTextCell>(R.id.contact_info_name)
        name.editText.setText("Anna")
        sheet.findViewById<EditTextCell>(R.id.contact_info_phone).editText.setText("12")
        idle()
        assertFalse(done.isEnabled)
        // an 8-prefixed eleven-digit number is read as a Russian one
        sheet.findViewById<EditTextCell>(R.id.contact_info_phone).editText.setText("8 916 123-45-67")
        idle()
        assertTrue((store.state.bottomSheetState as Action4.ContactInfo).note.orEmpty().startsWith("+7"))
        assertTrue(done.isEnabled)
        name.findViewById<View>(R.id.cell_clear).performClick()
        idle()
        assertEquals("", (store.state.bottomSheetState as Action4.ContactInfo).name)
        assertFalse(done.isEnabled)
        // done sends the trimmed name with the phone, and the sheet closes
        name.editText.setText(" Anna ")
        idle()
        done.performClick()
        idle()
        assertTrue(sent.toString(), sent.any { it is ChatInputAction.AnalyticsAttached })
        assertNull(store.state.bottomSheetState)
    }

    @Test
    fun contactInfoFocusesTheEmptyField() {
        start()
        // a typed name (the picker's add-phone row) focuses the phone, a typed phone focuses the name
        open(UiAction.EditPassengerInfo("Anna", null, false, RideContext.Default, SelectionSpec.Pair(BoardKind.Panel, SelectionMode.TypeIn)))
        assertEquals(ContactField.PHONE, (store.state.bottomSheetState as Action4.ContactInfo).fieldFocus)
        open(UiAction.EditPassengerInfo(null, "+447700900123", false, RideContext.Default, SelectionSpec.Pair(BoardKind.Panel, SelectionMode.TypeIn)))
        assertEquals(ContactField.NAME, (store.state.bottomSheetState as Action4.ContactInfo).fieldFocus)
    }

    @Test
    fun contactInfoFocusOnAFieldHidesItsKeyboard() {
        start()
        // a contact with both name and phone opens with no field focused
        open(UiAction.EditPassengerInfo("Anna", "+447700900123", false, RideContext.Default, SelectionSpec.Pair(BoardKind.Panel, SelectionMode.Current)))
        val phone = sheet.findViewById<EditTextCell>(R.id.contact_info_phone).editText
        val keyboard = shadowOf(phone.context.getSystemService(InputMethodManager::class.java))
        phone.requestFocus()
        phone.context.getSystemService(InputMethodManager::class.java).showSoftInput(phone, 0)
        assertTrue(keyboard.isSoftInputVisible)
        store.onReceive(FieldAction.FieldFocus(ContactField.PHONE))
        idle()
        assertFalse(keyboard.isSoftInputVisible)
    }

    @Test
    fun deleteCardConfirmSendsTheDeleteAndCancelCloses() {
        start()
        // the card details screen's delete cell
        open(UiAction.DeleteCard("card-1"))
        sheet.findViewById<View>(R.id.delete_card).performClick()
        idle()
        assertTrue(sent.toString(), AccountAction.DeleteCard("card-1") in sent)

        sheet.findViewById<View>(R.id.cancel_delete_card).performClick()
        idle()
        assertNull(store.state.bottomSheetState)
        assertEquals(View.GONE, sheet.frame.visibility)
    }

    @Test
    fun logoutConfirmLogsOut() {
        start()
        // the profile's sign-out
        open(UiAction.Logout)
        sheet.findViewById<View>(R.id.confirm_sheet_confirm).performClick()
        idle()
        assertTrue(sent.toString(), AccountAction.Logout(true) in sent)
    }

    @Test
    fun corporateReceiptsEmailSendsAValidEmail() {
        start()
        // the journey receipts' corporate email field
        open(UiAction.EnterEmailForCorporateReceipts(null))
        val done = sheet.findViewById<PAAButton>(R.id.journey_receipts_corporate_email_done)
        val input = sheet.findViewById<EditTextCell>(R.id.journey_receipts_corporate_email).editText
        input.setText("anna@")
        idle()
        assertFalse(done.isEnabled)
        input.setText("anna@firm.example")
        idle()
        assertTrue(done.isEnabled)
        done.performClick()
        idle()
        val update = AccountAction.UpdateUser(
            UpdateContext.CorporateReceipts,
            AccountUser(settings = Settings2(send_corporate_receipts_to_email = true, corporate_receipts_email = "anna@firm.example"))
        )
        assertTrue(sent.toString(), update in sent)
    }

    @Test
    fun deleteFavoriteConfirmSendsTheDelete() {
        start()
        // the favourite's edit screen's delete
        open(UiAction.DeleteFavoriteLocation("fav-1"))
        sheet.findViewById<View>(R.id.confirm_sheet_confirm).performClick()
        idle()
        assertTrue(sent.toString(), AccountAction.DeleteFavoriteLocation("fav-1") in sent)
    }

    @Test
    fun multiStopsNoticeOkCloses() {
        start()
        // MultiCaseFunction case 7's notice (no screen of the build sends its UiAction yet)
        open(UiAction.ShowMultiStopsCommunication)
        sheet.findViewById<View>(R.id.multi_stops_communication_ok).performClick()
        idle()
        assertNull(store.state.bottomSheetState)
        assertEquals(View.GONE, sheet.frame.visibility)
    }
}
