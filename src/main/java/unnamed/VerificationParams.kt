package unnamed

// Written from its callers: ThreeDSecureState, VerificationAction, PaymentMethodVerifier and PaymentActionHandler (Full:
// the first commit's SwitchLambda5 default case, inline there).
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
}
