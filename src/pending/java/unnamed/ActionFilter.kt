package unnamed

/**
 * filter returns null for MembershipReset and Membership.Add, and the unchanged state for every
 * other action.
 */
object ActionFilter : Reducer<MembershipAction, MembershipFeature.State, MembershipFeature.State> {
    override fun reduce(
        action: MembershipAction,
        state: MembershipFeature.State,
        ds: MembershipFeature.State,
    ): MembershipFeature.State =
        super.reduce(action, state, ds)

    // Drops the state for reset actions and keeps it for all others.
    override fun filter(action: MembershipAction, state: MembershipFeature.State) = when (action) {
        is MembershipReset,
        is Membership.Add,
        -> null
        else -> state
    }
}
