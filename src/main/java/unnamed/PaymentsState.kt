package unnamed

/**
 * How far the ride details got with loading the ride's transactions: loading, failed, or loaded
 * with the payments to list (none when built without them). Written from its callers; it waits
 * here with Payment.
 */
sealed interface PaymentsState {

    data class SuccessState(val payments: List<Payment> = emptyList()) : PaymentsState

    data object FailedState : PaymentsState

    data object LoadingState : PaymentsState
}
