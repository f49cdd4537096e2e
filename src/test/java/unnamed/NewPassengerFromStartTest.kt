package unnamed

import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A new passenger's sign-up from the app's start as a device runs it (DeviceStart), on a device in the UK: number, code,
 * name, e-mail, card, home. In a class (and so a JVM) of its own: after another start in the same JVM the card's add
 * fails (INVALID_JSON; README, "Jobs from the device start").
 */
@RunWith(DeviceTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// the conscrypt-android AAR on the class path has no host natives
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "en-rGB")
class NewPassengerFromStartTest {

    private val device = DeviceStart()

    @After
    fun tearDown() = device.stop()

    private val store get() = (RuntimeEnvironment.getApplication() as App).store()

    @Test
    fun aNewPassengerGivesANameAnEmailAndACardAndGoesHome() {
        device.signIn("+447911123456")
        idleUntil { findById(device.window, R.id.onboarding_user_name_first_name)?.isShown == true }
        device.field(R.id.onboarding_user_name_first_name).setText("Ann")
        device.continueClicked()
        idleUntil { findById(device.window, R.id.onboarding_user_email_email)?.isShown == true }
        device.field(R.id.onboarding_user_email_email).setText("ann@example.com")
        device.continueClicked()
        idleUntil { findById(device.window, R.id.onboarding_add_card_number)?.isShown == true }
        device.field(R.id.onboarding_add_card_number).setText("4242424242424242")
        device.field(R.id.onboarding_add_card_expiration_date).setText("12/30")
        device.field(R.id.onboarding_add_card_cvv_field).setText("123")
        device.field(R.id.onboarding_add_card_postcode).setText("SW1A 1AA")
        idleUntil { findById(device.window, R.id.onboarding_continue)!!.isEnabled }
        device.continueClicked()
        idleUntil { store.state.currentScreenState is Screen.HomeScreen }
        val user = (store.state.currentScreenState as? Screen.HomeScreen)?.userState?.user
            ?: throw AssertionError("home is not shown: ${(store.state.currentScreenState as? Screen.PhoneScreen)?.subState}")
        assertEquals(PhoneNumber("+447911123456"), user.phone)
        assertEquals("ann@example.com", user.email)
        // the added card is the passenger's payment method from now on (PaymentActionReducer2, on AddCardSuccess)
        assertTrue((RuntimeEnvironment.getApplication() as App).preferences.preferredPaymentMethodId!!.startsWith("card_"))
    }
}
