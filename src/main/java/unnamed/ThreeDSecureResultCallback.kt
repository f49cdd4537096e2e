// Written from its callers: Braintree3DSActivity.onCreate hands one, with its request, to
// ThreeDSecureClient.performVerification (the SDK's lookup step).
package unnamed

import com.braintreepayments.api.ThreeDSecureResult
import com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSActivity

/**
 * Takes the lookup's result: a lookup goes on to the challenge (its outcome reaches the activity's
 * ThreeDSecureResultListener); an error ends the activity with that error.
 */
class ThreeDSecureResultCallback(
    private val activity: Braintree3DSActivity,
    private val request: com.braintreepayments.api.ThreeDSecureRequest,
) : com.braintreepayments.api.ThreeDSecureResultCallback {

    override fun onResult(result: ThreeDSecureResult?, error: Exception?) {
        if (result != null) {
            activity.threeDSecureClient.continuePerformVerification(activity, request, result)
        } else {
            activity.finishWithError(null, TokenizationProvider.BRAINTREE, activity.paymentMethodId, error?.message.toString())
        }
    }
}
