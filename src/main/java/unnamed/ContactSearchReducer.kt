/*
 * For a ride item, ride actions go to RideStateReducer on its rideState and the result is wrapped
 * again. Other actions keep rideState, and other items are returned unchanged.
 */
package unnamed

internal object ContactSearchReducer : Reducer<SubStateAction, RideListItem, AppState> {
    override fun reduce(action: SubStateAction, state: RideListItem, appState: AppState): RideListItem {
        return when (state) {
            is RideListItem.RideItem -> RideListItem.RideItem.of(
                if (action is RideStateAction) {
                    ReducerTracer.instance.trace(action, RideStateReducer)
                    RideStateReducer.reduce(action, state.rideState, appState)
                } else {
                    state.rideState
                }
            )

            else -> state
        }
    }
}
