package unnamed

// Written from its callers: VerificationSubscription and VerificationUnsubscribeAction, which key
// the code step's autocall middleware (AutocallMiddleware) by AuthAction.Verify. The sheet that
// would send it (Action4.CallNumber, opened by the code step's continue cell) is lost, so nothing
// sends it yet.
/** The code step's requests for the code by another channel. */
sealed interface AuthAction : Action2 {
    /**
     * Ask for the code by an automatic call (old auth, or forced: as a phone change) or by a
     * WhatsApp message (new auth), for the step's phone and session.
     */
    data class Verify(val forceRequest: Boolean) : AuthAction
}
