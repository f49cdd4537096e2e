/*
 * Drives Google Pay through the controller and the store's action flow. When attached to the store
 * it requests initialization. It then answers the initialization, payment-start and payment-result
 * actions by dispatching finish, failure or success actions. For those four action kinds
 * isRelevant returns true, and for any other action it returns false.
 */
package unnamed

class GooglePayMiddleware(val paymentsStore: GooglePayController) : ReduxComponent<CommentEffect, AppState>() {

    override fun onStoreAttached() {
        dispatch(GooglePayAction.InitGooglePay)
    }

    /**
     * Each handled branch runs its side effect, then falls through to the final return true.
     */
    override fun isRelevant(action: CommentEffect, state: AppState): Boolean {
        when (action) {
            is GooglePayAction.InitGooglePay -> {
                // A null state or a null provider list does not stop the availability check; only
                // a known list that lacks Google Pay does.
                val availableProviders = state.getCurrentPaymentState()?.availableDebtPaymentProviders
                // Google Pay is only initialized when the known providers include it
                if (availableProviders != null &&
                    availableProviders.none { it.type == PaymentProviderType.GOOGLE_PAY }
                ) {
                    dispatch(GooglePayAction.FinishGooglePayInitialization(false))
                    return true
                }
                // Availability comes back through the callback, so the finish action is dispatched
                // later; a failed check reports Google Pay as unavailable (the first commit's
                // LambdaSwitch case 6, inline).
                paymentsStore.isActive { result: kotlin.Result<Boolean> ->
                    result
                        .onSuccess { isAvailable -> dispatch(GooglePayAction.FinishGooglePayInitialization(isAvailable)) }
                        .onFailure { dispatch(GooglePayAction.FinishGooglePayInitialization(false)) }
                }
            }

            is GooglePayAction.StartGooglePayPayment -> {
                // The trailing lambda dispatches the failure action, while a successful payment
                // arrives later as a GooglePayPaymentSuccessful event.
                paymentsStore.requestPayment(action.googlePayParams) {
                    dispatch(GooglePayAction.FailedGooglePayPayment)
                }
            }

            is PaymentEvent.GooglePayPaymentFailed -> {
                dispatch(GooglePayAction.FailedGooglePayPayment)
            }

            is PaymentEvent.GooglePayPaymentSuccessful -> {
                // The success action carries only the token extracted from the payment data, not
                // the whole payload.
                val token = extractPaymentToken(action.paymentData)
                dispatch(GooglePayAction.SucceededGooglePayPayment(token))
            }

            else -> return false
        }
        return true
    }
}
