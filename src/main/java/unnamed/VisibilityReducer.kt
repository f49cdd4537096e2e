package unnamed

object VisibilityReducer : ActionReducer<RideStatusSource, ScreenState5.MembershipDetails> {
    override fun reduce(action: RideStatusSource, state: ScreenState5.MembershipDetails) = when (action) {
        // Loading puts the modal in progress (its spinner), a finished load ends it with the loaded details, a
        // cancelled one ends it, and every other action keeps the current state.
        MembershipDetailsLoad.Loading -> ScreenState5.MembershipDetails(true)
        is MembershipDetailsLoad.Finished -> ScreenState5.MembershipDetails(false, action.details)
        is MembershipDetailsLoad.Cancelled -> ScreenState5.MembershipDetails(false)
        else -> state
    }
}
