package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

// Written from its callers: PaymentStatusReducer (handles StateChanged and Unauthorized: it fetches
// the variations for the user's authorization state), PaymentActionReducer2 (dispatches
// StateChanged with the loaded payment state), ResultHandler4 (VariationsLoaded, the variations
// fetched for an authorized user, with that user's payment state).
/** The payment actions that fetch the variations, and the result they bring back. */
sealed interface PaymentStatusAction : PaymentAction {

    /** A user's payment state was loaded; the variations of an authorized user are fetched next. */
    data class StateChanged(
        val userState: PaymentHolder,
        val paymentState: PaymentState,
    ) : PaymentStatusAction

    /** No user is signed in; the variations of an unauthorized user are fetched. */
    data object Unauthorized : PaymentStatusAction

    /**
     * The variations fetched after StateChanged, with its user and payment state: the onboarding's last load (its
     * PaymentActionReducer2 closes the onboarding on it).
     */
    data class VariationsLoaded(
        val userState: PaymentHolder,
        val paymentState: PaymentState,
        val variations: List<Variation>,
        val error: WheelyApiError?,
    ) : PaymentStatusAction, TimeSlotAction
}
