/*
 * Turns the three Google Pay payment events into GooglePayEvent messages for the card-add-options
 * store.
 */
package unnamed

internal class ActionReducer5(
    private val store: ReduxStore<CardAddOptionsState, CardAddOptionsAction>,
) : ReduxComponent<PaymentEvent, AppState>() {
    override fun isRelevant(action: PaymentEvent, state: AppState): Boolean {
        // Any other event returns false from the method without touching the store. The let only
        // runs for forwarded events and makes the result true.
        return when (action) {
            is PaymentEvent.GooglePayPaymentSuccessful -> store.onReceive(GooglePayEvent.GooglePaySuccess(action.paymentData))
            is PaymentEvent.GooglePayPaymentFailed -> store.onReceive(GooglePayEvent.GooglePayFailure)
            is PaymentEvent.GooglePayPaymentCancelled -> store.onReceive(GooglePayEvent.GooglePayCancelled)
            else -> return false
        }.let { true }
    }
}

