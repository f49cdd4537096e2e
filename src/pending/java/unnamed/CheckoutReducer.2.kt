package unnamed

// The rest of CheckoutReducer, whose actions nothing in the build sends. Its pay button's progress is in
// (PaymentMethodActions.Submitted = PaymentAction2.PayDebt, PaymentRequestActions.Completed = the pay-off request's
// end, ProfileAction.UserUpdated or DebtActions.Failed, GooglePayActions.Finished = GooglePayAction.FailedGooglePayPayment;
// buttonState is payButtonStyle), and so are the 3-D Secure results (ThreeDSecureActions.Succeeded =
// PaymentAction.UpdateCardSucceeded, Failed = VerificationResult.VerificationError, both sent by PaymentActionHandler).
// Waiting: ThreeDSecureActions.Closed (always returns null, closing the sheet; it would be
// VerificationResult.VerificationCancel, which only VerifyPaymentMethodSheet's back press sends, while a checkout-gateway
// page is open, over a ride's confirm, not the debt sheet; a cancelled Braintree check is confirmed to the server as failed),
// and the pay request (PayRequestState.Requested(orderDetails), likely modalState as the add-card modal
// ReceiptDestination.ItemDetails(phone): its start would be PaymentAction2.AddCard, which nothing sends, and the
// sheet's modal PayDebtModal that would show it is lost).

import com.ixratia.app.design.PAAButton

private fun pendingBranches(action: PaymentFlowAction, state: ScreenState5.GooglePaySheet?): ScreenState5.GooglePaySheet? {
        when (action) {
            is PayRequestCleared -> {
                if (state != null) {
                    return state.copy(payRequest = null)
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
