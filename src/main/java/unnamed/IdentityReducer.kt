package unnamed

internal object IdentityReducer : ActionReducer<Action, Action4.IdentityInput> {

    /**
     * Returns the given state for every action, so the identity input never changes here.
     */
    override fun reduce(action: Action, state: Action4.IdentityInput): Action4.IdentityInput = state
}
