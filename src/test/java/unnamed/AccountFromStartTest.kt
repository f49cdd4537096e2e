package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.uilib.components.ConfirmCodeInputView
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.app.obj.MembershipLevel
import com.ixratia.wheely.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The signed-in passenger's account jobs from the app's start as a device runs it (DeviceStart, SignedInStart):
 * payments, profile and support, each opened from home's side menu and driven by taps and typed text, through App's
 * own registry and middlewares, against the stand-in backend.
 */
@RunWith(DeviceTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// the conscrypt-android AAR on the class path has no host natives
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountFromStartTest {

    private val device = DeviceStart()

    @get:Rule
    val uncaught = KeptUncaught()

    @After
    fun tearDown() {
        device.stop()
        TracingHook.hooks.clear()
    }

    private val store get() = (RuntimeEnvironment.getApplication() as App).store()
    private val window get() = device.activity.window.decorView
    private val home get() = store.state.currentScreenState as Screen.HomeScreen
    private lateinit var access: String

    /** The returning passenger's start up to home (DeviceStart.home); with [before], that readies the passenger first. */
    private fun home(before: ((String) -> Unit)? = null) {
        access = if (before == null) device.home() else device.signedIn().also {
            before(it)
            device.start()
            runClock(5000) { store.state.currentScreenState is Screen.HomeScreen }
        }
    }

    private fun tap(id: Int) = tapShown(window, id).also { runClock(1500) }

    /** Opens the side menu by home's top bar menu button and taps its row [id]. */
    private fun menu(id: Int) {
        device.openSideMenu()
        runClock(1500)
        tap(id)
    }

    private fun shownText(root: View, text: String): View? =
        views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** The payment list's row of the given layout. */
    private fun row(layout: Int): View {
        val rows = findById(window, R.id.payment_recyclerview) as androidx.recyclerview.widget.RecyclerView
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { rows.getChildViewHolder(it).itemViewType == layout } }
        runClock { row() != null }
        return row()!!
    }

    /**
     * The add-card form from the payments' add row: with [country], that country picked in its list (the list closes, the
     * cell shows it) and its postcode typed; [number] typed with an expiry and a CVV, the form's add tapped.
     */
    private fun addCard(number: String, country: String? = null) {
        menu(R.id.menu_payment)
        val add = row(R.layout.item_payment_method_add_card)
        picture(device.activity, "payments")
        tapShown(add)
        runClock(1500)
        if (country != null) {
            pickCardCountry(window, country)
            assertEquals(country, (findById(window, R.id.onboarding_add_card_country) as MediumCell).title.toString())
            picture(device.activity, "add-card")
            (findById(window, R.id.onboarding_add_card_postcode) as TextField).input.setText("SW1A 1AA")
        }
        (findById(window, R.id.onboarding_add_card_number) as TextField).input.setText(number)
        (findById(window, R.id.onboarding_add_card_expiration_date) as TextField).input.setText("1230")
        (findById(window, R.id.onboarding_add_card_cvv_field) as TextField).input.setText("123")
        runClock(500)
        tapShown(shownText(window, device.activity.getString(R.string.add_card_submit)))
        runClock(10_000) { store.state.popupState != null || home.userState.user.payment_methods.orEmpty().isNotEmpty() }
        runClock(1000)
    }

    private fun serverUser() = runBlocking { device.server.api("v6/", ApiService2::class.java, access).getUserDetails() }.user

    /**
     * Payments from the side menu. Google Pay's stand-in cannot pay, so the add row opens the card form; the typed
     * card is encrypted, scored, tokenized at the gateway and added; its row opens its details, whose delete (confirmed)
     * removes it.
     */
    @Test
    fun aCardIsAddedAndDeletedFromThePayments() {
        home()
        addCard("4111111111111111", "United Kingdom")
        assertEquals(listOf("1111"), serverUser().payment_methods.orEmpty().map { it.last4 })
        assertEquals(listOf("1111"), home.userState.user.payment_methods.orEmpty().map { it.last4 })

        tapShown(row(R.layout.item_payment_method))
        runClock(1500)
        tap(R.id.delete_cell)
        tap(R.id.delete_card)
        runClock(5000) { serverUser().payment_methods.isNullOrEmpty() }
        assertTrue(serverUser().payment_methods.isNullOrEmpty())
    }

    /** A refused card: the gateway declines a number ending 0002; no card is added and the error shows. */
    @Test
    fun aDeclinedCardShowsItsError() {
        home()
        addCard("4000000000000002")
        assertTrue(serverUser().payment_methods.isNullOrEmpty())
        assertTrue(store.state.popupState.toString(), store.state.popupState is PopupState.MessageWithAction)
        assertTrue((device.activity as SingleScreenActivity).popupNavigator.currentPopup is PopupDialogView)
    }

    /** The payment row of a passenger owing £12.50 (a card pm1 on file): the debts notice, its payment options, pay. */
    private fun payTheDebt() {
        menu(R.id.menu_payment)
        assertEquals(device.activity.getString(R.string.pay_debt_sheet_title, "£12.50"),
            (findById(window, R.id.pay_debt_action_sheet_title_text_view) as TextView).text.toString())
        picture(device.activity, "debt-notice")
        tap(R.id.pay_debt_action_sheet_view_payment_options_button)
        assertNotNull(shownText(window, "£12.50"))
        tap(R.id.pay_debt_pay_outstanding_balance_button)
    }

    /**
     * A passenger in debt taps the payment row: the debts notice with the amount owed; its payment options open
     * the pay-debt sheet, whose pay button pays the debt off with the card on the stand-in.
     */
    @Test
    fun aPassengerInDebtPaysItOff() {
        home { device.server.owe(it, "GBP", 12.5, "pm1") }
        payTheDebt()
        runClock(5000) { serverUser().credits.isNullOrEmpty() }
    }

    /**
     * A card the stand-in takes only after a 3-D Secure check: paying starts the Braintree check's activity;
     * its passed result verifies the card on the stand-in, and the pay button then pays the debt off.
     */
    @Test
    fun aCardNeedingThreeDSecureIsCheckedBeforeItPays() {
        home { device.server.owe(it, "GBP", 12.5, "pm1"); device.server.requireThreeDs(it, "pm1") }
        payTheDebt()
        runClock(5000) { shadowOf(device.activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(device.activity).nextStartedActivityForResult
        assertEquals(com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSActivity::class.java.name,
            started.intent.component?.className)
        assertTrue(serverUser().credits.orEmpty().isNotEmpty())
        // the check passes as the Braintree screen finishes it (code 1 with the verified nonce)
        shadowOf(device.activity).receiveResult(started.intent, 1,
            android.content.Intent().putExtra("com.ixratia.wheely.PAYMENT_METHOD_ID", "pm1").putExtra("com.ixratia.wheely.TOKEN", "3ds-nonce"))
        runClock(3000)
        tap(R.id.pay_debt_pay_outstanding_balance_button)
        runClock(5000) { serverUser().credits.isNullOrEmpty() }
    }

    /**
     * The profile from the side menu: the name cell opens the edit form, where a typed name and e-mail are sent
     * with the keyboard's action; back closes the form, the next back the profile; from home again, the phone cell opens the phone change, whose number gets the code the stand-in sent
     * to it; sign out (confirmed) ends the session on the stand-in and shows the onboarding's intro.
     */
    @Test
    fun theProfileIsEditedAndThePassengerSignsOut() {
        home()
        menu(R.id.menu_my_info)
        picture(device.activity, "profile")
        tap(R.id.profile_name)
        (findById(window, R.id.profile_edit_user_first_name) as EditTextCell).editText.setText("Maria")
        (findById(window, R.id.profile_edit_user_last_name) as EditTextCell).editText.setText("Berg")
        val email = (findById(window, R.id.profile_edit_user_email) as EditTextCell).editText
        email.setText("maria@example.com")
        email.onEditorAction(EditorInfo.IME_ACTION_DONE)
        runClock(5000) { serverUser().first_name == "Maria" }
        assertEquals(listOf("Maria", "Berg", "maria@example.com"), serverUser().let { listOf(it.first_name, it.last_name, it.email) })
        // back closes the saved form to the profile, and the next back goes home
        device.activity.onBackPressed()
        runClock(1500)
        assertTrue((home.modalState as ScreenState5.PhotoFileState).subState is ProfileModal.HomeModal)
        assertEquals(null, findById(window, R.id.profile_edit_user_email))
        device.activity.onBackPressed()
        runClock(1500)
        assertEquals(null, home.modalState)
        menu(R.id.menu_my_info)
        tap(R.id.profile_name)

        // the device's country (the US here) is the phone step's
        tap(R.id.profile_edit_user_phone_number)
        val number = (findById(window, R.id.profile_phone_number) as EditTextCell).editText
        number.setText("2015550123")
        number.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        runClock(5000) { device.server.phoneChangePinOf(access) != null && findById(window, R.id.code_input_code) != null }
        // the code step counts down before it offers to send the code again
        assertTrue((findById(window, R.id.code_actions_seconds) as TextView).text.isNotEmpty())
        val pin = device.server.phoneChangePinOf(access)!!
        (findById(window, R.id.code_input_code) as ConfirmCodeInputView).value = pin
        // the code step holds the typed code while it is checked
        assertEquals(pin, store.state.getOrderPaymentState()?.pinCode)
        runClock(5000) { serverUser().phone == PhoneNumber("+12015550123") }
        assertEquals(PhoneNumber("+12015550123"), serverUser().phone)

        tap(R.id.profile_edit_sign_out)
        tap(R.id.confirm_sheet_confirm)
        runClock(3000) { runCatching { serverUser() }.isFailure }
        assertTrue(runCatching { serverUser() }.isFailure)
        assertIntroShown()
    }

    /**
     * The profile from the side menu is left by the system's back press: home shows again, and its top bar's
     * button opens the side menu again.
     */
    @Test
    fun backLeavesTheProfileForHome() {
        home()
        device.openSideMenu()
        picture(device.activity, "side-menu")
        tap(R.id.menu_my_info)
        picture(device.activity, "profile")
        device.activity.onBackPressed()
        runClock(1500)
        assertEquals(null, home.modalState)
        assertFalse(home.sideMenuState.isOpen)
        picture(device.activity, "home-after-profile")
        device.openSideMenu()
    }

    /** The side menu's membership shows the stand-in's details; its button redeems another member's code. */
    @Test
    fun aPromoCodeIsRedeemedFromTheMembership() {
        val code = device.server.memberInvitationCode()
        home()
        menu(R.id.menu_membership)
        runClock(3000) { findById(window, R.id.membership_details_button) != null }
        tap(R.id.membership_details_button)
        (findById(window, R.id.promocode_input_cell) as EditTextCell).editText.setText(code)
        tap(R.id.promocode_done_button)
        runClock(5000) { serverUser().membership != null }
        assertEquals(MembershipLevel.TRIAL, serverUser().membership?.level)
        runClock(3000) { home.userState.user.membership != null }
        assertEquals(MembershipLevel.TRIAL, home.userState.user.membership?.level)
    }

    /** The profile's privacy, remove account, the dialog's confirm: the account is gone from the stand-in, the intro shows. */
    @Test
    fun theAccountIsDeleted() {
        home()
        menu(R.id.menu_my_info)
        tap(R.id.profile_privacy)
        tap(R.id.privacy_remove_account)
        tapShown(((device.activity as SingleScreenActivity).popupNavigator.currentPopup as PopupDialogView).primaryButton)
        runClock(5000) { runCatching { serverUser() }.isFailure }
        assertTrue(runCatching { serverUser() }.isFailure)
        assertIntroShown()
    }

    /** After the session ends, the onboarding's intro shows, as at a start without a user. */
    private fun assertIntroShown() = runClock(5000) { findById(window, R.id.onboarding_intro_continue)?.isShown == true }

    /** The side menu's preferences open the preferences modal. */
    @Test
    fun thePreferencesOpen() {
        home()
        menu(R.id.my_preferences)
        assertNotNull(findById(window, R.id.view_preferences_container))
    }

    /**
     * The side menu's customer service: the support sheet lists the stand-in's desks for the passenger's place;
     * its chat row closes it and, once the stand-in's support channels are in, the support chat SDK opens its screen.
     */
    @Test
    fun theSupportSheetListsItsRows() {
        home()
        menu(R.id.menu_customer_service)
        runClock(3000) { (findById(window, R.id.support_content) as? ViewGroup)?.childCount ?: 0 > 2 }
        val rows = (findById(window, R.id.support_content) as ViewGroup).let { content ->
            (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<com.ixratia.uilib.components.Cell>().map { it.title.toString().replace('\u00A0', ' ') }
        }
        assertEquals(listOf("GB +44 20 7946 0123", "GB +44 161 496 0123", "FR +33 1 99 00 12 34"), rows)
        tap(R.id.support_chat)
        assertEquals(null, store.state.supportBottomSheetState)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        runClock(5000) { app.peekNextStartedActivity() != null }
        assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", app.nextStartedActivity?.component?.className)
    }
}
