package unnamed

class GooglePayMiddleware(val paymentsStore: GooglePayController) : ReduxComponent<PaymentAction, AppState>() {

    /**
     * Each time a store is attached, Google Pay initialization is requested once.
     */
    override fun onStoreAttached() {
        send(GooglePayAction.InitGooglePay)
    }

    override fun isRelevant(action: PaymentAction, state: AppState): Boolean {
        when (action) {
            is GooglePayAction.InitGooglePay -> {
                val availableProviders = state.getCurrentPaymentState()?.availableDebtPaymentProviders
                // Google Pay is only initialized when the known providers include it
                if (availableProviders != null &&
                    availableProviders.none { it.type == PaymentProviderType.GOOGLE_PAY }
                ) {
                    dispatch(GooglePayAction.FinishGooglePayInitialization(false))
                    return true
                }
                // Availability comes back through the callback, so the finish action is dispatched
                // later.
                paymentsStore.isActive { isAvailable ->
                    dispatch(GooglePayAction.FinishGooglePayInitialization(isAvailable))
                }
            }

            is GooglePayAction.StartGooglePayPayment -> {
                // The callback only ever reports failure.
                paymentsStore.requestPayment(action.googlePayParams) {
                    dispatch(GooglePayAction.FailedGooglePayPayment)
                }
            }

            is PaymentEvent.GooglePayPaymentFailed -> {
                send(GooglePayAction.FailedGooglePayPayment)
            }

            is PaymentEvent.GooglePayPaymentSuccessful -> {
                val token = MiscHelpers.extractPaymentToken(action.paymentData)
                dispatch(GooglePayAction.SucceededGooglePayPayment(token))
            }

            else -> return false
        }
        // Every handled action is reported relevant; all others fall through to false.
        return true
    }
}
