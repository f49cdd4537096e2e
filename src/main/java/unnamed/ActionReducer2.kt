/*
 * Reduces the optional ride-details slice for each action. Checkout clears it, and the track and
 * payment-history trip actions replace only the map or transaction sub-state. Any other action
 * goes to OrderHistoryReducer for the modal sub-state. A null slice stays null on every path, so
 * this reducer never opens details itself.
 */
package unnamed

/** The open ride details of the History modal: the ride's track and payments, and its rating modal. */
object ActionReducer2 :
    Reducer<SiteAction2,
            RideScreenState2.RideDetails?, AppState> {

    override fun reduce(
        action: SiteAction2,
        state: RideScreenState2.RideDetails?,
        appState: AppState
    ): RideScreenState2.RideDetails? {
        // Checkout is checked before the when, so it closes the details whatever they held.
        return if (action is Checkout) {
            null
        }  else {
            when (action) {
                is TripAction.LoadTrack -> {
                    // Loading a track only switches the map to loading; transaction and modal
                    // state carry over through copy.
                    state?.copy(mapState = RideScreenState2.MapState.LoadingState)
                }

                is TripAction.TransactionHistoryLoaded -> {
                    state?.copy(transactionState = PaymentsState.SuccessState(action.payments))
                }

                is TripAction.TransactionHistoryFailed -> {
                    state?.copy(transactionState = PaymentsState.FailedState)
                }

                is TripAction.LoadingHistory -> {
                    // Payments go back to loading, which replaces any earlier success or failure.
                    state?.copy(
                        transactionState = PaymentsState.LoadingState
                    )
                }

                is TripAction.TrackList -> {
                    // A TrackList without a track counts as a failed load rather than an empty
                    // map.
                    state?.copy(
                        mapState = if (action.track != null)
                            RideScreenState2.MapState.LoadedState(action.track)
                        else RideScreenState2.MapState.FailedState
                    )
                }
                else -> {
                    if (state != null) {
                        // Any other action is recorded in the trace first, then only the modalState
                        // slice (the rating modal) is reduced by OrderHistoryReducer.
                        ReducerTracer.instance.trace(action, OrderHistoryReducer)
                        state.copy(
                            modalState = OrderHistoryReducer.reduce(
                                action,
                                state.modalState,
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
