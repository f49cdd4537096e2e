package unnamed

/** Where the activity stands in its lifecycle, as FlowStateReducer steps it through the lifecycle events. */
sealed class LifecycleState : State {
    object InitialState : LifecycleState()

    object CreatedState : LifecycleState()

    object StartedState : LifecycleState()

    object ResumedState : LifecycleState()

    override fun toString(): String = this::class.simpleClassName
}
