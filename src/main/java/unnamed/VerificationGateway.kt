/*
 * Starts a payment method verification that reports a Result to the callback, and tells whether
 * one is running.
 */
package unnamed

internal interface VerificationGateway {
    val isVerifying: Boolean

    fun verify(
        paymentMethodId: String,
        provider: TokenizationProvider,
        params: VerificationParams,
        callback: (Result<ValidateVerificationResponse>) -> Unit,
    )
}
