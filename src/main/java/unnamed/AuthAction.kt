package unnamed

// Written from its callers: VerificationSubscription and VerificationUnsubscribeAction, which key
// the code step's autocall middleware (AutocallMiddleware) by AuthAction.Verify. The code step's
// sheet (ResendCodeSheet, for the Action4.CallNumber its continue cell opens) sends it.
/** The code step's requests for the code by another channel. */
sealed interface AuthAction : Action2 {
    /**
     * Ask for the code by an automatic call (old auth, or forced: as a phone change) or by a
     * WhatsApp message (new auth), for the step's phone and session.
     */
    data class Verify(val forceRequest: Boolean) : AuthAction
}
