// Written from its reader, PaymentActionHandler (the first commit's PaymentErrors, in no file): the checkout gateway's
// outcomes of a card's 3-D Secure check, each with the card and the provider that ran it. GUESS: Cancelled's third
// value is the payment's id (the handler passes null; the pending PaymentWebViewClient's Verified carries one). The
// gateway's page that would send them (ThreeDsWebView, PaymentWebViewClient) is pending, so nothing sends them yet.
package unnamed

/** A checkout gateway's 3-D Secure outcome for the card [paymentMethodId]. */
sealed class PaymentErrors : PaymentFlowAction {
    abstract val paymentMethodId: String
    abstract val provider: TokenizationProvider

    /** The check passed: [nonce] confirms it. */
    data class TokenizedSuccess(
        override val paymentMethodId: String,
        val nonce: String,
        override val provider: TokenizationProvider,
    ) : PaymentErrors()

    /** The check failed with [errorMessage]. */
    data class Failed(
        override val paymentMethodId: String,
        val errorMessage: String,
        override val provider: TokenizationProvider,
    ) : PaymentErrors()

    /** The passenger cancelled the check. */
    data class Cancelled(
        override val paymentMethodId: String,
        override val provider: TokenizationProvider,
        val paymentId: String?,
    ) : PaymentErrors()
}
