// Written from its callers: GooglePayReducer (the pay-off request's failures it turns into a 3-D Secure
// confirmation or DebtActions.Failed) and ProfileActionHandler (which sends them: the first commit's
// DualResultHandler named the card's refusal ProfileAction.RequestFailed). No file of the first commit holds it.
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

object PaymentEvents {
    /**
     * The server refused paying the debt off with the card paymentMethodId; an error holding the 3-D Secure
     * marker asks for the card's confirmation, after which dispatchAfterSuccess, the refused request, is sent again.
     */
    data class RemoteEventHandler(
        val paymentMethodId: String,
        val error: WheelyApiError,
        val dispatchAfterSuccess: AccountAction.PayOffDebtsWithCard
    ) : PaymentFlowAction

    /** Paying the debt off failed without a card to confirm (Google Pay). */
    data class Error(val error: WheelyApiError) : PaymentFlowAction
}
