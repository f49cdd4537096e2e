// Written from its callers: OrderHistoryReducer (the rating modal over the History modal's ride details: OrderLoaded
// opens it with the ride and the rate mode; ActionHandlerHelper reduces the modal's HasDetails actions and the close)
// and RideDetailsMiddleware (which sends OrderLoaded for the details' OpenRateJourney). No file of the first commit
// holds them.
package unnamed

import com.ixratia.app.obj.OrderHistoryItem

/** What opens the rating of a past ride over its details. */
sealed class RateOrderActions : SiteAction2 {
    /** The ride to rate ([item]) and whether its rating is given or edited ([mode]). */
    data class OrderLoaded(val item: OrderHistoryItem, val mode: RateJourneyMode) : RateOrderActions()
}

/**
 * The open rating modal of the ride details: the rate sheet's actions change its RateState (RateStateReducer, as
 * the home screen's Rate modal does with them).
 */
object ActionHandlerHelper : Reducer<HasDetails, RateStateSource.RateStateHolder?, AppState> {
    override fun reduce(
        action: HasDetails,
        substate: RateStateSource.RateStateHolder?,
        context: AppState,
    ): RateStateSource.RateStateHolder? {
        // A sent rating closes the modal, as SearchReducer closes the home screen's.
        if (action is OrderFlowEvent.SendFeedbackProgress) return null
        ReducerTracer.instance.trace(action, RateStateReducer)
        return substate?.copy(rateState = RateStateReducer.reduce(action, substate.rateState, context))
    }
}
