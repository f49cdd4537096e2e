package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

// Written from its callers: PaymentStatusReducer (dispatches Loaded with the variations fetched
// for an unauthorized user; on Loaded it marks the tracked variations enabled), DispatchFunction5
// (case 14, the same listener).
/** The variations the app fetched, with the error when they came from the cache instead. */
sealed interface VariationsAction : PaymentAction {
    data class Loaded(
        val variations: List<Variation>,
        val error: WheelyApiError?,
    ) : VariationsAction
}
