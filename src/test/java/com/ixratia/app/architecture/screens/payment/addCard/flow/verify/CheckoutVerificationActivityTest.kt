package com.ixratia.app.architecture.screens.payment.addCard.flow.verify

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.garvatro.android_sdk.PaymentForm
import com.ixratia.app.design.WheelyToolbar
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CheckoutVerificationActivityTest {

    private fun intent(withUrls: Boolean = true) =
        Intent(RuntimeEnvironment.getApplication(), CheckoutVerificationActivity::class.java)
            .putExtra("com.ixratia.wheely.CHECKOUT_PAYMENT_METHOD_ID", "pm_1")
            .apply {
                if (withUrls) {
                    putExtra("com.ixratia.wheely.CHECKOUT_VERIFICATION_URL", "https://verify.invalid/3ds/pm_1")
                    putExtra("com.ixratia.wheely.CHECKOUT_SUCCESS_URL", "https://app.invalid/success")
                    putExtra("com.ixratia.wheely.CHECKOUT_FAILURE_URL", "https://app.invalid/failure")
                }
            }

    private fun assertReturnedId(activity: Activity) {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("pm_1", shadowOf(activity).resultIntent.getStringExtra("com.ixratia.wheely.CHECKOUT_PAYMENT_METHOD_ID"))
    }

    @Test
    fun verificationPageOpensAndItsEndReturnsThePaymentMethod() {
        val activity = Robolectric.buildActivity(CheckoutVerificationActivity::class.java, intent()).setup().get()
        val webView = activity.findViewById<PaymentForm>(R.id.checkout_payment_form).webView
        assertEquals("https://verify.invalid/3ds/pm_1", shadowOf(webView).lastLoadedUrl)

        // The bank's page goes on to the failure address: the screen still hands back the payment method id.
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://app.invalid/failure?reason=declined", null)
        assertReturnedId(activity)
    }

    @Test
    fun toolbarBackReturnsThePaymentMethodAndMissingUrlsFail() {
        val activity = Robolectric.buildActivity(CheckoutVerificationActivity::class.java, intent()).setup().get()
        activity.findViewById<WheelyToolbar>(R.id.checkout_toolbar).navigationIcon.performClick()
        assertReturnedId(activity)

        assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(CheckoutVerificationActivity::class.java, intent(withUrls = false)).setup()
        }
    }
}
