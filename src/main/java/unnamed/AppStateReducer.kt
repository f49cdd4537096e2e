package unnamed

// The tracked ride's details (MapScreenState.RideDetails over the tracking; AppReducer names it
// RideDetailsScreenStateReducer). Joined: this file's modalState is RideDetails.transactionState, its orderHistory
// RideDetails.modalState; SiteClearAction.Cleared is Checkout (the History's ride details drop on it, ActionReducer2);
// KIND_FIVE.dispatchAction is ReducerTracer.instance.trace.

object AppStateReducer : Transformer3<SiteAction2, MapScreenState.RideDetails?, AppState> {
    override fun reduce(
        action: SiteAction2,
        state: MapScreenState.RideDetails?,
        appState: AppState
    ): MapScreenState.RideDetails? {

        // A null state stays null for every action, and Cleared always yields null.
        return when (action) {
            is Checkout -> null
            is TripAction.TransactionHistoryLoaded -> {
                state?.copy(
                    transactionState = PaymentsState.SuccessState(action.payments)
                )
            }
            is TripAction.TransactionHistoryFailed -> {
                state?.copy(transactionState = PaymentsState.FailedState)
            }
            is TripAction.LoadingHistory -> {
                state?.copy(transactionState = PaymentsState.LoadingState)
            }
            EmptyContextHolder -> {
                val newState = state?.let {
                    it.copy(
                        modalState = OrderHistoryReducer.reduce(EmptyContextHolder, it.modalState, appState)
                    )
                }
                // If the history reduce leaves the state equal to the old one, this returns null
                // rather than the unchanged state.
                when (newState) {
                    state -> null
                   else -> newState

                }
            }
            else -> {
                state?.let {
                    // Dispatched before reducing, and only when state is non-null.
                    ReducerTracer.instance.trace(action, OrderHistoryReducer)
                    it.copy(modalState = OrderHistoryReducer.reduce(action, it.modalState, appState))
                }
            }
        }
    }
}
