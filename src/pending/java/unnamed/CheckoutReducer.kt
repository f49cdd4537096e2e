package unnamed

import com.ixratia.app.design.PAAButton

object CheckoutReducer : Reducer<PaymentAction, CheckoutStates.Payment, ListStore> {

    /**
     * Every handled action returns null when state is null. ThreeDSecureActions.Closed always
     * returns null and clears the payment state. Unhandled actions return the state unchanged.
     */
    override fun invoke(
        action: PaymentAction,
        state: CheckoutStates.Payment?,
        appState: ListStore
    ): CheckoutStates.Payment? {
        when (action) {
            is GooglePayActions.AvailabilityResult -> {
                if (state != null) {
                    val initPayment = selectedPayment(appState)
                    val companyPaymentMethods = initPayment?.profile?.payment_methods
                    val initPaymentMethod = if (initPayment != null && companyPaymentMethods != null) {
                        companyPaymentMethods.firstOrNull { it.id == initPayment.methodId }
                    } else null
                    val isGooglePayAvailable = action.isAvailable
                    // A saved non-invoice company method wins over Google Pay. An invoice method,
                    // or none, falls back to Google Pay when it is available, and otherwise to no
                    // selection.
                    val method = if (initPaymentMethod?.isInvoice == false) initPaymentMethod else null
                    val methodId = method?.id
                    if (methodId != null) {
                        return state.copy(
                            isGooglePayAvailable = isGooglePayAvailable,
                            selectedMethod = methodId
                        )
                    }
                    val selectedMethod = if (isGooglePayAvailable) "GOOGLE_PAY" else null
                    return state.copy(
                        isGooglePayAvailable = isGooglePayAvailable,
                        selectedMethod = selectedMethod
                    )
                }
            }
            is PaymentRequestActions.Completed -> {
                if (state != null) {
                    // Completion, Google Pay finish and 3-D Secure success or failure all clear
                    // buttonState, ending the progress that submitting sets.
                    return state.copy(buttonState = null)
                }
            }
            is GooglePayActions.Finished -> {
                if (state != null) {
                    return state.copy(buttonState = null)
                }
            }
            is PaymentMethodActions.Selected -> {
                if (state != null) {
                    return state.copy(selectedMethod = action.methodId)
                }
            }
            is PayRequestCleared -> {
                if (state != null) {
                    return state.copy(payRequest = null)
                }
            }
            is PaymentMethodActions.Submitted -> {
                if (state != null) {
                    // Progress stays shown until one of the finishing actions resets buttonState.
                    return state.copy(buttonState = PAAButton.State.PROGRESS)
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
}
