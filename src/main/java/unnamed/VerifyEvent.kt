// Written from its callers: VerifierProvider's three callbacks (VerifyCardFactory,
// BraintreeVerifierFactory, SuccessEventHandler, FailureEventHandler). The first commit's CardFormEvent named Checkout
// and Common Analytics2.CheckoutParams and Analytics2.CommonParams; the launchers' input is
// VerificationRequest.
package unnamed

/**
 * The kinds of verification parameters a VerifierProvider's callbacks accept.
 */
sealed interface VerifyEvent : VerificationParams {
    /** What starts a 3-D Secure check (createVerifier's launcher). */
    sealed interface Launch : VerifyEvent

    /** The card gateway's checkout verification (the success listener). */
    interface Checkout : VerifyEvent

    /** The common (web) 3-D Secure verification (the failure listener). */
    interface Common : VerifyEvent
}
