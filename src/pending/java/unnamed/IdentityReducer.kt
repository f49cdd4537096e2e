package unnamed

internal object IdentityReducer : ActionReducer<StatusAction, Status3> {

    /**
     * Returns the given state for every action, so Status3 never changes here.
     */
    override fun reduce(action: StatusAction, state: Status3): Status3 = state
}
