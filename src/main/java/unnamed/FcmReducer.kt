package unnamed

/**
 * Written from its callers (CommonHelpers2.reduce): no file of the first commit holds it. A new
 * push token replaces the stored one; every other push action leaves the state as it is.
 */
object FcmReducer : ActionReducer<FcmAction, FcmState> {
    override fun reduce(action: FcmAction, state: FcmState): FcmState =
        if (action is FcmAction.NewTokenAction) FcmState(action.token) else state
}
