package unnamed

// Written from its callers: ThreeDSecureState, VerificationAction, PaymentMethodVerifier and PaymentActionHandler (Full:
// the first commit's SwitchLambda5 default case, inline there). Approved, Declined and Pending are the first commit's
// ThreeDsStatus (in no file), written from PaymentActionHandler's back press, which reads them; nothing builds them.
/**
 * The parameters of a 3-D Secure verification of a payment method.
 */
sealed interface VerificationParams {
    /** A checkout gateway's verification page for the payment method, and the addresses that end it. */
    data class Full(
        val paymentMethodId: String,
        val paymentId: String?,
        val verificationUrl: String,
        val successUrl: String,
        val failureUrl: String,
    ) : VerificationParams

    /** A check the provider approved for the card [paymentMethodId]. */
    data class Approved(val paymentMethodId: String, val provider: TokenizationProvider) : VerificationParams

    /** A check the provider declined for the card [paymentMethodId]. */
    data class Declined(val paymentMethodId: String, val provider: TokenizationProvider) : VerificationParams

    /** A check still waiting for the provider's answer. */
    data object Pending : VerificationParams
}
