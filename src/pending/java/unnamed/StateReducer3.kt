/*
 * Open starts a fresh sub-flow, discarding any current state. Complete stores its result, and
 * close or dismiss clear the state to null. Other actions matter only during a sub-flow, where
 * sub-flow actions are traced and handed to SubFlowReducer.
 */
package unnamed

object StateReducer3 : ActionReducer<HostFlowAction, HostState?> {

    override fun reduce(action: HostFlowAction, state: HostState?): HostState? {
        return when (action) {
            is HostAction.Open -> HostState.WithSubState(SubFlowState())
            is SubFlowCommand.Close -> null
            is HostAction.Complete -> HostState.Completed(action.result)
            is HostAction.Dismiss -> null

            else -> when (state) {
                is HostState.WithSubState -> {
                    var subState = state.subState
                    // Only sub-flow actions reach the nested reducer
                    if (action is SubFlowAction) {
                        ReducerTracer.instance.onReduce(action, SubFlowReducer)
                        subState = SubFlowReducer.reduce(action, subState)
                    }
                    // Rewraps even when nothing changed, giving a new WithSubState instance.
                    HostState.WithSubState(subState)
                }
                else -> state

            }
        }
    }
}
