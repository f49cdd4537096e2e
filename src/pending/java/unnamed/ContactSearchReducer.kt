package unnamed

internal object ContactSearchReducer : Reducer<Marker5, RideListItem, AppState> {
    override fun reduce(action: Marker5, state: RideListItem, appState: AppState): RideListItem {
        // Only RideItem entries are reduced; every other item is returned as the same instance.
        return when (state) {
            is RideListItem.RideItem -> RideListItem.RideItem.of(
                if (action is RideStateAction) {
                    // The monitor is notified before the delegate reduces.
                    ReducerMonitor.instance.onReduce(action, RideStateReducer)
                    RideStateReducer.reduce(action, state.rideState, appState)
                } else {
                    // Actions that are not RideStateAction keep the current rideState.
                    state.rideState
                }
            )

            else -> state
        }
    }
}
