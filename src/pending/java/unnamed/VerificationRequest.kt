// Written from its callers: Braintree3DSLauncher and Braintree3DSFallbackLauncher (launch one, cast
// to Braintree), Braintree3DSActivity.createIntent (the Braintree fields, as
// NavigationAction.PerformBraintreeVerification carries them) and VerifierProvider (a launcher is
// createVerifier's callback).
package unnamed

/**
 * A request to start a 3-D Secure check in its provider's own screen.
 */
sealed interface VerificationRequest : VerifyEvent.Launch {
    data class Braintree(
        val paymentMethodId: String,
        val clientToken: String?,
        val nonce: String?,
        val forceChallenge: Boolean,
        val amount: Double?,
        val paymentId: String?,
    ) : VerificationRequest
}

/**
 * Starts the check a request asks for. As createVerifier's callback it launches every request it
 * accepts.
 */
interface VerificationLauncher : ResultCallback9<VerifyEvent.Launch> {
    fun launch(request: VerificationRequest)

    override fun accept(value: VerifyEvent.Launch) = launch(value as VerificationRequest)
}
