// The rest of HistoryReducer: the open ride details reduce their own actions with ActionReducer2 (pending OK0.kt:
// TripAction, MapState.TrackState and OrderHistoryReducer are in no file of the build). When it comes in, this branch
// replaces HistoryReducer's last else.
package unnamed

object HistoryReducer {
    fun reduce(action: SessionEvent2, state: RideScreenState2?, appState: AppState): RideScreenState2? =
        when (action) {
            else -> when (state) {
                is RideScreenState2.RideDetails ->
                    if (action is RideDetailsAction) {
                        ReducerTrace.onReduce(action, ActionReducer2)
                        ActionReducer2.reduce(action, state, appState)
                    } else {
                        state
                    }
                else -> state
            }
        }
}
