// Written from its callers: VerificationState (its root), IntercomIntegration (receives VerificationState.IdentityVerified
// among the app store's actions), PassengerJobScope (dispatches it once the support channels are loaded).
package unnamed

/** The outcome of the support chat's identity verification: an action of the app store. */
interface VerificationOutcome : Action2
