package unnamed

import kotlinx.coroutines.launch

object HistoryReducer : Transformer3<SessionEvent2, RideScreenState2?, AppState> {

    override fun reduce(action: SessionEvent2, state: RideScreenState2?, appState: AppState): RideScreenState2? =
        when (action) {
            is JourneyAction.ShowDetails -> {
                val id = action.orderId
                val properties = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("id" to id))).toMap()
                val event = AnalyticsEvent(
                    "History - Journey - Open", properties, listOf(AnalyticsProvider.SNOWPLOW)
                )
                // Tracking is launched on its own scope, so the reducer does not wait for it.
                AnalyticsTracker.scope.launch { AnalyticsTracker.track(event) }
                RideScreenState2.RideDetails(id)
            }
            // The open details reduce their own actions (the SiteAction2s: the ride's track and payments, its rating
            // modal) with ActionReducer2; every other action keeps the state.
            else -> when (state) {
                is RideScreenState2.RideDetails ->
                    if (action is SiteAction2) {
                        ReducerTracer.instance.trace(action, ActionReducer2)
                        ActionReducer2.reduce(action, state, appState)
                    } else {
                        state
                    }
                else -> state
            }
        }
}
