package unnamed

import android.view.View
import com.garvatro.android_sdk.PaymentForm
import com.ixratia.app.architecture.screens.payment.addCard.flow.verify.CheckoutVerificationActivity

// Written from their caller CheckoutVerificationActivity: no file of the first commit holds them.

/**
 * Ends the checkout verification screen whatever the 3-D Secure outcome: as its back press does, it returns the
 * payment method id, which the caller checks.
 */
class ThreeDSecureListener(private val activity: CheckoutVerificationActivity) : PaymentForm.On3DSFinished {
    override fun onSuccess(token: String) = activity.finishWithPaymentMethodId()

    override fun onError(errorMessage: String) = activity.finishWithPaymentMethodId()
}

/** The toolbar's back arrow: leaves the screen as the back press does. */
class NavigationIconAction(private val activity: CheckoutVerificationActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finishWithPaymentMethodId()
}
