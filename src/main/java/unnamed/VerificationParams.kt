package unnamed

// Written from its callers: ThreeDSecureState, VerificationAction and PaymentMethodVerifier.
/**
 * The parameters of a 3-D Secure verification of a payment method.
 */
sealed interface VerificationParams
