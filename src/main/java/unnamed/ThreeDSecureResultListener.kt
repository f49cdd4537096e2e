// Written from its callers: Braintree3DSActivity.onCreate sets one as its ThreeDSecureClient's
// listener. The result it gives back is the one PaymentResultMapper and DispatchFunction5 read: code
// 1 with TOKEN on success, -1 with ERROR_MESSAGE (Braintree3DSActivity.finishWithError) on failure.
package unnamed

import android.content.Intent
import com.braintreepayments.api.ThreeDSecureListener
import com.braintreepayments.api.ThreeDSecureResult
import com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSActivity

/** Ends the activity with the outcome of its 3-D Secure verification. */
class ThreeDSecureResultListener(private val activity: Braintree3DSActivity) : ThreeDSecureListener {

    /** The verified card's nonce goes back as TOKEN with result code 1. */
    override fun onThreeDSecureSuccess(result: ThreeDSecureResult) {
        val token = result.tokenizedCard?.string
        val data = Intent()
        data.putExtra("com.ixratia.wheely.PAYMENT_METHOD_ID", activity.paymentMethodId)
        data.putExtra("com.ixratia.wheely.PAYMENT_ID", activity.intent.getStringExtra("com.ixratia.wheely.PAYMENT_ID"))
        data.putExtra("com.ixratia.wheely.TOKEN", token)
        activity.setResult(1, data)
        activity.finish()
    }

    override fun onThreeDSecureFailure(error: Exception) {
        activity.finishWithError(null, TokenizationProvider.BRAINTREE, activity.paymentMethodId, error.message.toString())
    }
}
