/*
 * Receives the outcome of a 3-D Secure step for one payment request and routes it. A result goes
 * to the activity's client, which queues a follow-up API task. An exception alone finishes the
 * activity with an error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSActivity;

public final class ThreeDSecureCallback {

    public final Braintree3DSActivity activity;

    public final PaymentRequest paymentRequest;

    public ThreeDSecureCallback(Braintree3DSActivity activity, PaymentRequest paymentRequest) {
        this.activity = activity;
        this.paymentRequest = paymentRequest;
    }

    public final void handleResult(PaymentResult paymentResult, Exception exception) {
        if (paymentResult != null) {
            ThreeDSecureClient threeDSecureClient = activity.threeDSecureClient;
            // If the activity's client was never assigned, this throws the uninitialized-property
            // exception instead of going on.
            if (threeDSecureClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("threeDSecureClient");
                throw null;
            }
            ThreeDS threeDS = new ThreeDS(threeDSecureClient, activity, paymentRequest, paymentResult, new LatchCallback(threeDSecureClient));
            ApiClient apiClient = threeDSecureClient.apiClient;
            apiClient.enqueue(new ApiClientTask(apiClient, threeDS));
        } else {
            // When both arguments are null nothing happens; a null exception message is sent as an
            // empty string.
            if (exception != null) {
                String paymentMethodId = activity.getPaymentMethodId();
                String message = exception.getMessage();
                activity.finishWithError(null, TokenizationProvider.BRAINTREE, paymentMethodId, message == null ? "" : message);
            }
        }
    }
}
