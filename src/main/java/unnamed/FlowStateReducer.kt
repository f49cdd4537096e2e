/*
 * Maps each lifecycle event straight to a lifecycle state, ignoring the current state.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException

public object FlowStateReducer : ActionReducer<Action, LifecycleState> {
    public override fun reduce(action: Action, state: LifecycleState): LifecycleState {
        // Actions that are not a LifecycleEvent throw ClassCastException here; pause and stop step
        // back to started and created, and destroy returns to the initial state.
        return when (action as LifecycleEvent) {
            LifecycleEvent.OnCreate -> LifecycleState.CreatedState
            LifecycleEvent.OnStart -> LifecycleState.StartedState
            LifecycleEvent.OnResume -> LifecycleState.ResumedState
            LifecycleEvent.OnPause -> LifecycleState.StartedState
            LifecycleEvent.OnStop -> LifecycleState.CreatedState
            LifecycleEvent.OnDestroy -> LifecycleState.InitialState
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
