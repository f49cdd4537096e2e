/*
 * Sealed verification outcome whose only state is the singleton data object IdentityVerified.
 */
package unnamed

sealed class VerificationState : VerificationOutcome {

    data object IdentityVerified : VerificationState()
}
