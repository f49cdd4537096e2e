package unnamed

import kotlinx.coroutines.launch

object HistoryReducer : Transformer3<SessionEvent2, RideScreenState2, AppState> {

    override fun reduce(action: SessionEvent2, state: RideScreenState2?, appState: AppState): RideScreenState2? =
        when (action) {
            is JourneyAction.ShowDetails -> {
                val id = action.orderId
                val properties = o7.Code(n7.Code(Hj.P(arrayOf("id" to id)))).toMap()
                val event = AnalyticsEvent(
                    "History - Journey - Open", properties, listOf(AnalyticsProvider.SNOWPLOW)
                )
                // Tracking is launched on its own scope, so the reducer does not wait for it.
                AnalyticsTracker.scope.launch { AnalyticsTracker.track(event) }
                RideScreenState2.RideDetails(id)
            }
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
