package unnamed

import com.ixratia.app.design.PAAButton

object CheckoutReducer : Reducer<PaymentFlowAction, ScreenState5.GooglePaySheet?, AppState> {

    /**
     * Every handled action returns null when state is null. VerificationResult.VerificationCancel always
     * returns null and clears the sheet's state. Unhandled actions return the state unchanged.
     */
    override fun reduce(
        action: PaymentFlowAction,
        state: ScreenState5.GooglePaySheet?,
        appState: AppState
    ): ScreenState5.GooglePaySheet? {
        when (action) {
            is GooglePayAction.FinishGooglePayInitialization -> {
                if (state != null) {
                    val initPayment = appState.getOrderDetails()
                    val companyPaymentMethods = initPayment?.user?.payment_methods
                    val initPaymentMethod = if (initPayment != null && companyPaymentMethods != null) {
                        companyPaymentMethods.firstOrNull { it.id == initPayment.selectedPaymentMethodId }
                    } else null
                    val isGooglePayAvailable = action.isGooglePayAvailable
                    // A saved non-invoice company method wins over Google Pay. An invoice method,
                    // or none, falls back to Google Pay when it is available, and otherwise to no
                    // selection.
                    val method = if (initPaymentMethod?.isInvoice() == false) initPaymentMethod else null
                    val methodId = method?.id
                    if (methodId != null) {
                        return state.copy(
                            isGooglePayAvailable = isGooglePayAvailable,
                            preferredPaymentId = methodId
                        )
                    }
                    val selectedMethod = if (isGooglePayAvailable) "GOOGLE_PAY" else null
                    return state.copy(
                        isGooglePayAvailable = isGooglePayAvailable,
                        preferredPaymentId = selectedMethod
                    )
                }
            }
            is PaymentAction2.SelectPaymentMethod -> {
                if (state != null) {
                    return state.copy(preferredPaymentId = action.newPaymentMethodId)
                }
            }
            is PaymentAction2.PayDebt -> {
                if (state != null) {
                    // Progress stays shown until one of the finishing actions resets the button's style.
                    return state.copy(payButtonStyle = PAAButton.ButtonStyle.PROGRESS)
                }
            }
            is ProfileAction.UserUpdated, is DebtActions.Failed -> {
                if (state != null) {
                    // The pay-off request's end, paid or refused, and Google Pay's end clear the button's
                    // style, ending the progress that paying sets.
                    return state.copy(payButtonStyle = null)
                }
            }
            is PaymentAction.UpdateCardSucceeded -> {
                if (state != null) {
                    // The card's 3-D Secure check passed (PaymentActionHandler sends the refused pay-off again).
                    return state.copy(payButtonStyle = null)
                }
            }
            is VerificationResult.VerificationError -> {
                if (state != null) {
                    // The card's 3-D Secure check failed, or could not start.
                    return state.copy(payButtonStyle = null)
                }
            }
            is GooglePayAction.FailedGooglePayPayment -> {
                if (state != null) {
                    return state.copy(payButtonStyle = null)
                }
            }
            // The first commit's pay request is the sheet's modal (its payRequest is modalState): a cleared one closes it.
            is PayRequestCleared -> {
                if (state != null) {
                    return state.copy(modalState = null)
                }
            }
            // ThreeDSecureActions.Closed -> VerificationResult.VerificationCancel: it always returns null, closing the sheet.
            is VerificationResult.VerificationCancel -> {
            }
            // PaymentRequestActions.Started -> PaymentAction2.AddCard; the request (PayRequestState.Requested with the
            // sheet's order details) is the add-card modal for the user's phone, ReceiptDestination.ItemDetails.
            is PaymentAction2.AddCard -> {
                if (state != null) {
                    return state.copy(modalState = ReceiptDestination.ItemDetails(state.phone))
                }
            }
            else -> return state
        }
        return null
    }
}

/**
 * Written from its reader, CheckoutReducer (the first commit's PayRequestCleared, in no file): the pay-debt sheet's pay
 * request (its add-card modal) is cleared. Nothing sends it.
 */
data object PayRequestCleared : PaymentFlowAction
