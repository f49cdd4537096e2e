package unnamed

object VisibilityReducer : ActionReducer<StoreAction, ScreenState5.MembershipDetails> {
    override fun reduce(action: StoreAction, state: ScreenState5.MembershipDetails) = when (action) {
        // Loading shows the details, a finished or cancelled ride hides them, and every other
        // action keeps the current state.
        ViewState.Loading -> ScreenState5.MembershipDetails(true)
        is RideActions.Finished, is RideActions.Cancelled -> ScreenState5.MembershipDetails(false)
        else -> state
    }
}
