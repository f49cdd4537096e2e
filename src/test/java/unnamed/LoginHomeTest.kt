package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The phone sign-in from the app's start as a device runs it (DeviceStart: App.onCreate whole, the app's own registry,
 * the stand-in backend on the qa host), on a device in the UK (its locale gives the phone step's country): the
 * number typed, the code the stand-in "sent" read from its output and typed, and on to home.
 */
@RunWith(DeviceTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// the conscrypt-android AAR on the class path has no host natives
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "en-rGB")
class LoginHomeTest {

    private companion object {
        const val PHONE = "+447911123456"
    }

    private val device = DeviceStart()

    @After
    fun tearDown() {
        device.stop()
        TracingHook.hooks.clear()
    }

    private val store get() = (RuntimeEnvironment.getApplication() as App).store()
    private val step get() = (store.state.currentScreenState as? Screen.PhoneScreen)?.subState

    private fun field(id: Int) = device.field(id)

    private fun continueClicked() = device.continueClicked()

    private fun signIn() = device.signIn(PHONE)

    @Test
    fun aNewPassengerGivesANameAnEmailAndACardAndGoesHome() {
        signIn()
        idleUntil { findById(device.window, R.id.onboarding_user_name_first_name)?.isShown == true }
        field(R.id.onboarding_user_name_first_name).setText("Ann")
        continueClicked()
        idleUntil { findById(device.window, R.id.onboarding_user_email_email)?.isShown == true }
        field(R.id.onboarding_user_email_email).setText("ann@example.com")
        continueClicked()
        idleUntil { findById(device.window, R.id.onboarding_add_card_number)?.isShown == true }
        field(R.id.onboarding_add_card_number).setText("4242424242424242")
        field(R.id.onboarding_add_card_expiration_date).setText("12/30")
        field(R.id.onboarding_add_card_cvv_field).setText("123")
        // a country picked in the form's list is the one its cell shows (France asks for no postcode)
        pickCardCountry(device.window, "France")
        assertEquals("France", (findById(device.window, R.id.onboarding_add_card_country) as MediumCell).title.toString())
        idleUntil { findById(device.window, R.id.onboarding_continue)!!.isEnabled }
        continueClicked()
        idleUntil { store.state.currentScreenState is Screen.HomeScreen }
        val user = (store.state.currentScreenState as? Screen.HomeScreen)?.userState?.user
            ?: throw AssertionError("home is not shown: ${(store.state.currentScreenState as? Screen.PhoneScreen)?.subState}")
        assertEquals(PhoneNumber(PHONE), user.phone)
        assertEquals("ann@example.com", user.email)
        // the added card is the passenger's payment method from now on (PaymentActionReducer2, on AddCardSuccess)
        assertTrue((RuntimeEnvironment.getApplication() as App).preferences.preferredPaymentMethodId!!.startsWith("card_"))
    }

    @Test
    fun anExistingPassengerGoesHomeWithTheCode() {
        device.server.passengerWithEmail(PHONE)
        signIn()
        idleUntil { store.state.currentScreenState is Screen.HomeScreen }
        assertEquals(PhoneNumber(PHONE), (store.state.currentScreenState as Screen.HomeScreen).userState.user.phone)
    }

    /**
     * Signed in from the start, the activity and the app's process end; the next start is a new App over the same files
     * (Robolectric runs a test in one JVM, so DeviceStart plays the new process: SignedInStart, DeviceStart.endProcess).
     */
    @Test
    fun aReturningPassengerStartsAtHome() {
        val access = device.signedIn()
        val screens = mutableListOf<Screen>()
        TracingHook.hooks += object : TracingHook {
            override fun initialize(app: android.app.Application) {
                (app as App).store().subscribe(object : StoreDispatcher<AppState>() {
                    override fun onStateChanged(action: Action, oldState: AppState, newState: AppState) {
                        screens += newState.currentScreenState
                    }
                })
            }
        }
        device.start()
        idleUntil { store.state.currentScreenState is Screen.HomeScreen }
        assertTrue(store.state.currentScreenState is Screen.HomeScreen)
        assertTrue("the onboarding showed", screens.none { it is Screen.PhoneScreen })
        // the token the new process holds is the one the sign-in sealed into its files
        assertEquals(access, (RuntimeEnvironment.getApplication() as App).routing.token?.access_token)
    }

    @Test
    fun aCountryPickedInTheSearchIsThePhoneStepsCountry() {
        device.toPhoneStep()
        tapShown(device.window, R.id.onboarding_phone_country_code)
        idleUntil { findById(device.window, R.id.country_selection_countries)?.isShown == true }
        (find(findById(device.window, R.id.country_selection_toolbar)!!) { it is ReduxEditText } as ReduxEditText).setText("France")
        val list = findById(device.window, R.id.country_selection_countries)!!
        // the list lays its rows out on the next frames
        idleUntil { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            find(list) { it is TextView && it.text.startsWith("France") } != null }
        tapShown(find(list) { it is TextView && it.text.startsWith("France") })
        idleUntil { (store.state.currentScreenState as Screen.PhoneScreen).country?.code == "FR" }
        assertEquals("+33", (findById(device.window, R.id.onboarding_phone_country_code) as MediumCell).title.toString())
    }

    private fun find(view: View, test: (View) -> Boolean): View? = views(view).firstOrNull(test)

    @Test
    fun anEmptyNumberShowsItsError() {
        device.toPhoneStep()
        device.typePhone("")
        idleUntil { (step as? OnboardingState2.Identification)?.phoneInputState is InputState.Error }
        val identification = step as OnboardingState2.Identification
        assertTrue(identification.phoneInputState is InputState.Error)
        assertFalse(identification.showProgress)
    }

    @Test
    fun aWrongCodeShowsItsError() {
        device.toPhoneStep()
        device.typePhone("7911123456")
        val pin = StandInOutput.codeFor(PHONE)
        device.typeCode(if (pin == "0000") "1111" else "0000")
        idleUntil { (step as? OnboardingState2.Verification)?.codeInputState == InputState.Error(shake = false) }
        // The stand-in refused the code (invalid_pin): the step stays, its field in error, the progress off.
        val verification = step as OnboardingState2.Verification
        assertEquals(InputState.Error(shake = false), verification.codeInputState)
        assertFalse(verification.verificationInProcess)
    }

    @Test
    fun noCodeAfterTheCountdownTheSheetAsksForItAgain() {
        val phone = "+447400654321"
        device.toPhoneStep()
        device.typePhone("7400654321")
        StandInOutput.codeFor(phone)
        idleUntil { findById(device.window, R.id.onboarding_code_code)?.isShown == true }
        val resend = findById(device.window, R.id.onboarding_continue) as MediumCell
        assertFalse(resend.isEnabled)
        // a minute's countdown on the continue cell, then it offers to resend
        runClock(90_000) { resend.isEnabled && resend.title.toString() == device.activity.getString(R.string.onboarding_code_resend) }
        tapShown(resend)
        runClock(5_000) { findById(device.window, R.id.resend_code_request)?.isShown == true }
        tapShown(device.window, R.id.resend_code_request)
        // the stand-in "calls" with the code (new_auth is off: an automatic call), and the sheet closes
        val code = StandInOutput.codeFor(phone, times = 2)
        runClock(5_000) { store.state.bottomSheetState == null }
        device.typeCode(code)
        idleUntil { step is OnboardingState2.UserName }
        assertTrue(step is OnboardingState2.UserName)
    }

    @Test
    fun aCodeReadFromTheSmsWithTheUsersConsentIsChecked() {
        device.toPhoneStep()
        device.typePhone("7911123456")
        val code = StandInOutput.codeFor(PHONE)
        idleUntil { step is OnboardingState2.Verification }
        val activity = device.activity
        // Play services' SMS retriever broadcasts the consent screen's intent; the code step's receiver hands it on and
        // the activity shows it; the message the user allows comes back as the code.
        val consent = android.content.Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        activity.sendBroadcast(
            android.content.Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS, com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.SUCCESS))
                .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_CONSENT_INTENT, consent),
            "com.google.android.gms.auth.api.phone.permission.SEND",
        )
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val shown = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(consent.action, shown.intent.action)
        org.robolectric.Shadows.shadowOf(activity).receiveResult(shown.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, code))
        idleUntil { step is OnboardingState2.UserName }
        assertTrue(step is OnboardingState2.UserName)
    }

    @Test
    fun anInvalidEmailIsNotSavedAndShakesTheField() {
        signIn()
        idleUntil { findById(device.window, R.id.onboarding_user_name_first_name)?.isShown == true }
        field(R.id.onboarding_user_name_first_name).setText("Ann")
        continueClicked()
        idleUntil { findById(device.window, R.id.onboarding_user_email_email)?.isShown == true }
        val sent = recordReducedActions(store)
        field(R.id.onboarding_user_email_email).setText("ann@")
        continueClicked()
        idleUntil { UserEmailEvent.ClearEmailShake in sent }
        // UpdateEmailHandler refused it before any request: the step stays, its field in error, nothing saved.
        val email = step as OnboardingState2.UserEmail
        assertTrue(UpdateEmailEffect.InvalidEmail in sent)
        assertFalse(UpdateEmailEffect.Loading in sent)
        assertEquals(InputState.Error(shake = false), email.emailInputState)
    }

    @Test
    fun aFailedEmailSaveShowsItsErrorAndStaysOnTheStep() {
        signIn()
        idleUntil { findById(device.window, R.id.onboarding_user_name_first_name)?.isShown == true }
        field(R.id.onboarding_user_name_first_name).setText("Ann")
        continueClicked()
        idleUntil { findById(device.window, R.id.onboarding_user_email_email)?.isShown == true }
        field(R.id.onboarding_user_email_email).setText("ann@example.com")
        // the save cannot reach the stand-in
        device.server.stop()
        continueClicked()
        idleUntil { store.state.popupState is PopupState.MessageWithAction }
        // UpdateEmailHandler showed the save's error; the step stays, its progress off
        assertTrue(store.state.popupState.toString(), store.state.popupState is PopupState.MessageWithAction)
        assertFalse((step as OnboardingState2.UserEmail).showProgress)
    }
}
