package unnamed

// The rest of CheckoutReducer: the pay button's progress and the branches that end it, whose actions are in no file
// of the build under these names (the submit, likely PaymentAction2.PayDebt, which the pay button sends; the pay-off
// request's start and end, Google Pay's end, the pay request's clearing, the 3-D Secure results) and the state's pay
// request (PayRequestState.Requested(orderDetails), likely modalState with the sheet's phone; buttonState is
// payButtonStyle, PAAButton.State.PROGRESS its ButtonStyle.PROGRESS). They go back into CheckoutReducer's when,
// before its else, together (the progress alone would never end), once their actions are known; until then those
// actions keep the sheet as it is (ThreeDSecureActions.Closed always returns null, closing it).

import com.ixratia.app.design.PAAButton

private fun pendingBranches(action: PaymentFlowAction, state: ScreenState5.GooglePaySheet?): ScreenState5.GooglePaySheet? {
        when (action) {
            is PaymentMethodActions.Submitted -> {
                if (state != null) {
                    // Progress stays shown until one of the finishing actions resets buttonState.
                    return state.copy(buttonState = PAAButton.State.PROGRESS)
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
