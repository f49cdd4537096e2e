package unnamed

object RideReducer : ActionReducer<RideFlowAction, BottomSheetState.SelectPaymentMethodForActiveRide> {

    override fun reduce(
        action: RideFlowAction,
        state: BottomSheetState.SelectPaymentMethodForActiveRide
    ): BottomSheetState.SelectPaymentMethodForActiveRide {
        var resultState = state
        // Only a finished payment method change updates the state; every other action returns it
        // as given.
        when (action) {
            is OrderFlowEvent.ChangePaymentMethodDone -> {
                resultState = resultState.copy(paymentMethod = action.paymentMethod)
            }
            else -> {
            }
        }
        return resultState
    }
}
