/*
 * Reducer for the active ride's payment-method state. A ChangePaymentMethodDone event copies its
 * payment method id into the selection, and every other event returns the state unchanged.
 */
package unnamed

object RideReducer : ActionReducer<OrderFlowEvent, Action4.SelectPaymentMethodForActiveRide> {

    override fun reduce(
        action: OrderFlowEvent,
        state: Action4.SelectPaymentMethodForActiveRide
    ): Action4.SelectPaymentMethodForActiveRide {
        var resultState = state
        when (action) {
            is OrderFlowEvent.ChangePaymentMethodDone -> {
                resultState = resultState.copy(selectedPaymentMethodId = action.paymentMethodId)
            }
            else -> {
            }
        }
        return resultState
    }
}
