/*
 * Reduces actions into the optional rating state: OrderLoaded opens it, EmptyContextHolder either
 * passes the state to ActionHandlerHelper or closes it, and other HasDetails actions are delegated
 * while it is open. Returning null closes the modal, and every delegation is traced first.
 */
package unnamed

/** The rating modal over the History modal's ride details (RideScreenState2.RideDetails.modalState). */
object OrderHistoryReducer : Reducer<SiteAction2, RateStateSource?, AppState> {

  override fun reduce(action: SiteAction2, state: RateStateSource?, appState: AppState): RateStateSource? {
    return when (action) {
      is RateOrderActions.OrderLoaded -> {
        val feedback = action.item.data.feedback
        // Example: feedback rating 4 gives initialRating 4; no feedback or no rating gives 0.
        val userRating = feedback?.rating ?: 0
        RateStateSource.RateStateHolder(RateState(order = action.item, rateMode = action.mode, initialRating = userRating))
      }
      EmptyContextHolder -> {
        if (state is RateStateSource.RateStateHolder) {
          ReducerTracer.instance.trace(EmptyContextHolder, ActionHandlerHelper)
          val nextState = ActionHandlerHelper.reduce(EmptyContextHolder, state, appState)
          // An unchanged state closes the modal and tracks its close
          if (nextState == state) {
            nextState?.let {
              Analytics.rideRating.trackClose(it.rateState.order.data.id)
            }
            null
          } else {
            nextState
          }
        } else {
          if (state is RateStateSource.RateStateHolder) {
            Analytics.rideRating.trackClose(state.rateState.order.data.id)
          }
          // With no open rating state, EmptyContextHolder just yields null.
          null
        }
      }
      else -> {
        if (state is RateStateSource.RateStateHolder) {
          // Actions without HasDetails leave an open state untouched and are not traced.
          if (action is HasDetails) {
            ReducerTracer.instance.trace(action, ActionHandlerHelper)
            return ActionHandlerHelper.reduce(action, state, appState)
          }
          state
        } else {
          state
        }
      }
    }
  }
}
