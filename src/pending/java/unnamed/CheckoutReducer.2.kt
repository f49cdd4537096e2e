package unnamed

// The rest of CheckoutReducer, whose actions nothing in the build sends. Its pay button's progress is in
// (PaymentMethodActions.Submitted = PaymentAction2.PayDebt, PaymentRequestActions.Completed = the pay-off request's
// end, ProfileAction.UserUpdated or DebtActions.Failed, GooglePayActions.Finished = GooglePayAction.FailedGooglePayPayment;
// buttonState is payButtonStyle). Waiting: the 3-D Secure results (the debt's StartVerifyPayment reaches only the
// pending PaymentActionHandler, and no action of the build reports a 3-D Secure success, failure or close to the
// sheet; ThreeDSecureActions.Closed always returns null, closing it), and the pay request (PayRequestState.Requested
// (orderDetails), likely modalState as the add-card modal ReceiptDestination.ItemDetails(phone): its start would be
// PaymentAction2.AddCard, which nothing sends, and the sheet's modal PayDebtModal that would show it is lost).

import com.ixratia.app.design.PAAButton

private fun pendingBranches(action: PaymentFlowAction, state: ScreenState5.GooglePaySheet?): ScreenState5.GooglePaySheet? {
        when (action) {
            is PayRequestCleared -> {
                if (state != null) {
                    return state.copy(payRequest = null)
                }
            }
            is ThreeDSecureActions.Succeeded -> {
                if (state != null) {
                    return state.copy(buttonState = null)
                }
            }
            is ThreeDSecureActions.Failed -> {
                if (state != null) {
                    return state.copy(buttonState = null)
                }
            }
            is ThreeDSecureActions.Closed -> {
            }
            is PaymentRequestActions.Started -> {
                if (state != null) {
                    // The request captures the order details current at this moment.
                    return state.copy(payRequest = PayRequestState.Requested(state.orderDetails))
                }
            }
            else -> return state
        }
        return null
}
