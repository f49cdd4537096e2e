// Written from its callers: GooglePayReducer (SucceededGooglePayPayment with the CHECKOUTV2 provider runs it in
// the checkout dependencies' scope and hands its result to the pay-off). No file of the first commit holds it.
package unnamed

import com.garvatro.tokenization.request.GooglePayTokenRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Tokenizes the Google Pay payload with the card-checkout service; a declined payload fails the task. */
internal class CheckoutPaymentTask(
    private val paymentPayload: String,
    private val dependencies: CheckoutDependencies
) {
    suspend operator fun invoke(): GooglePayToken = suspendCancellableCoroutine { continuation ->
        dependencies.checkoutApiService.createToken(
            GooglePayTokenRequest(
                paymentPayload,
                onSuccess = { details -> continuation.resume(GooglePayToken(details.token)) },
                onFailure = { error -> continuation.resumeWithException(IllegalStateException(error)) }
            )
        )
    }
}
