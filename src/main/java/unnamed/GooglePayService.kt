package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

// Written from its callers: OnboardingScreen looks it up in its component and hands it to
// PaymentActionReducer2 as its googlePayService; CreatePaymentStateCoroutine awaits checkReadiness();
// GooglePayController.requestPayment (GooglePayMiddleware's StartGooglePayPayment) awaits loadPaymentData.
/** The Google Pay service as the onboarding's payment reducer reads it: whether Google Pay can pay. */
interface GooglePayService {
    /** Google Pay's is-ready-to-pay check; the task's result is true when it can pay. */
    fun checkReadiness(): Task<Boolean>

    /**
     * Google Pay's payment sheet for params (the amount, its currency and the gateway that
     * tokenizes the card); the task's result is the payment data the passenger confirmed.
     */
    fun loadPaymentData(params: GooglePayParams): Task<PaymentData>
}
