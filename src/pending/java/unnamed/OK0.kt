package unnamed

object ActionReducer2 :
    Reducer<SiteAction2,
            MapState.LoadedState, AppState> {

    override fun reduce(
        action: SiteAction2,
        state: MapState.LoadedState?,
        appState: AppState
    ): MapState.LoadedState? {
        // Checkout drops the loaded state, whatever it held.
        return if (action is Checkout) {
            null
        }  else {
            // Every branch keeps a null state null, so these actions never create a loaded state.
            when (action) {
                is TripAction.LoadTrack -> {
                    state?.copy(mapState = MapState.TrackState.LoadingState)
                }

                is TripAction.TransactionHistoryLoaded -> {
                    state?.copy(transactionState = PaymentsState.SuccessState(action.context))
                }

                is TripAction.TransactionHistoryFailed -> {
                    state?.copy(transactionState = PaymentsState.FailedState)
                }

                is TripAction.LoadingHistory -> {
                    state?.copy(
                        transactionState = PaymentsState.LoadingState
                    )
                }

                is TripAction.TrackList -> {
                    // A null track list is recorded as a failed load, not an empty list.
                    state?.copy(
                        mapState = if (action.tracks != null)
                            MapState.TrackState.TrackList(action.tracks)
                        else MapState.TrackState.FailedState
                    )
                }
                else -> {
                    if (state != null) {
                        // Any other action is recorded in the trace first, then only the orderId
                        // slice is reduced by OrderHistoryReducer.
                        ReducerTrace.current.record(action, OrderHistoryReducer)
                        state.copy(
                            orderId = OrderHistoryReducer.reduce(
                                action,
                                state.orderId,
                                appState
                            )
                        )
                    } else {
                        null
                    }
                }
            }
        }
    }
}
