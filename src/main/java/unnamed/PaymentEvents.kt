// Written from its callers: GooglePayReducer (the pay-off request's failures it turns into a 3-D Secure
// confirmation or DebtActions.Failed). No file of the first commit holds it.
package unnamed

object PaymentEvents {
    /**
     * The server refused paying with paymentMethodId; an error holding the 3-D Secure marker asks for
     * the card's confirmation, after which dispatchAfterSuccess follows.
     */
    data class RemoteEventHandler(
        val error: String,
        val paymentMethodId: String,
        val dispatchAfterSuccess: Action2
    ) : PaymentFlowAction

    /** The payment failed before reaching the server. */
    data class Error(val error: String) : PaymentFlowAction
}
