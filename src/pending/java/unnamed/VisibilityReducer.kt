package unnamed

object VisibilityReducer : Reducer<StoreAction, ScreenState.MembershipDetails> {
    override fun reduce(action: StoreAction, state: ScreenState.MembershipDetails) = when (action) {
        // Loading shows the details, a finished or cancelled ride hides them, and every other
        // action keeps the current state.
        ViewState.Loading -> ScreenState.MembershipDetails(true)
        is RideActions.Finished, is RideActions.Cancelled -> ScreenState.MembershipDetails(false)
        else -> state
    }
}
