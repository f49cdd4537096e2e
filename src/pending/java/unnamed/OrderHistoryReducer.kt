package unnamed

object OrderHistoryReducer : Reducer<SiteAction2, ModalState, AppState> {

  override fun reduce(action: SiteAction2, state: ModalState?, appState: AppState): ModalState? {
    return when (action) {
      is RateOrderActions.OrderLoaded -> {
        val feedback = action.item.data.feedback
        // A missing feedback or rating starts the rate screen at 0.
        val userRating = feedback?.rating ?: 0
        ModalState.RateStateHolder(RateState(order = action.item, rateMode = action.mode, initialRating = userRating))
      }
      // The closing action reaches the handler only while a rate modal is open; in every other
      // case the modal state becomes null.
      EmptyContextHolder -> {
        if (state is ModalState.RateStateHolder) {
          MiscHelpers.dispatchAction(EmptyContextHolder, ActionHandlerHelper)
          val nextState = ActionHandlerHelper.reduce(action, state, appState) as ModalState.RateStateHolder?
          // An unchanged state closes the modal and drops the pending reminder
          if (nextState == state) {
            nextState?.let {
              AnalyticsKt.userTracker.cancelPrebookingReminder(it.rateState.order.data.id)
            }
            null
          } else {
            nextState
          }
        } else {
          if (state is ModalState.RateStateHolder) {
            AnalyticsKt.userTracker.cancelPrebookingReminder(state.rateState.order.data.id)
          }
          null
        }
      }
      else -> {
        // Other actions reach the handler only when they carry details and a rate modal is open;
        // anything else leaves the state unchanged.
        if (state is ModalState.RateStateHolder) {
          if (action is HasDetails) {
            MiscHelpers.dispatchAction(action, ActionHandlerHelper)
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
