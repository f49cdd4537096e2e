package unnamed

internal class ActionReducer5(
    private val store: ReduxStore<CardAddOptionsState, CardAddEffect>,
) : ReduxComponent<GooglePayAction, PaymentState>() {
    /**
     * The three Google Pay outcomes are forwarded to the card-add store and return true. Any other
     * action returns false because it is not handled here.
     */
    override fun isRelevant(action: GooglePayAction, state: PaymentState): Boolean {
        return when (action) {
            is GooglePayAction.GooglePayPaymentSuccessful -> store.onReceive(CardAddMessage.GooglePaySuccess(action.paymentData))
            is GooglePayAction.GooglePayPaymentFailed -> store.onReceive(CardAddMessage.GooglePayFailure)
            is GooglePayAction.GooglePayPaymentCancelled -> store.onReceive(CardAddMessage.GooglePayCancelled)
            else -> return false
        }.let { true }
    }
}
