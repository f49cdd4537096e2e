package unnamed

// Waits: the tracked ride details' reducer (AppReducer's RideDetailsScreenStateReducer: a SiteAction2 on the tracking's
// MapScreenState.RideDetails), reached only through the pending AppReducer. The build's RideDetails names its fields
// otherwise (this file's modalState is its transactionState, orderHistory its modalState); SiteClearAction and
// KIND_FIVE.dispatchAction are in no file; nothing in the build sends TripAction's history actions for a tracked ride.

object AppStateReducer : Transformer3<SiteAction2, MapScreenState.RideDetails?, AppState> {
    override fun reduce(
        action: SiteAction2,
        state: MapScreenState.RideDetails?,
        appState: AppState
    ): MapScreenState.RideDetails? {

        // A null state stays null for every action, and Cleared always yields null.
        return when (action) {
            is SiteClearAction.Cleared -> null
            is TripAction.TransactionHistoryLoaded -> {
                state?.copy(
                    modalState = PaymentsState.SuccessState (context = action.context)
                )
            }
            is TripAction.TransactionHistoryFailed -> {
                state?.copy(modalState = PaymentsState.FailedState)
            }
            is TripAction.LoadingHistory -> {
                state?.copy(modalState = PaymentsState.LoadingState)
            }
            EmptyContextHolder -> {
                val newState = state?.let {
                    it.copy(
                        orderHistory = OrderHistoryReducer.reduce(EmptyContextHolder, it.orderHistory, appState)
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
                    KIND_FIVE.dispatchAction(action, OrderHistoryReducer)
                    it.copy(orderHistory = OrderHistoryReducer.reduce(action, it.orderHistory, appState))
                }
            }
        }
    }
}
