// Written from its callers: GooglePayReducer (Failed; the first commit's PayDebt is PaymentAction2.PayDebt, whose
// id and follow-up it reads, and its Load is PaymentAction2.AddCard, handled as the add-card step is). No file of
// the first commit holds it.
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

object DebtActions {
    /** Paying the debt failed; error is the server's. */
    data class Failed(val error: WheelyApiError) : PaymentFlowAction
}
