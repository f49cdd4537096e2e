/*
 * Immutable state holding VerificationParams as its single field.
 */
package unnamed

data class ThreeDSecureState(
    val verificationParams: VerificationParams,
)
