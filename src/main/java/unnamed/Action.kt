package unnamed

sealed interface Action: EmptyMarker8 {

    /**
     * Resolved and failed outcomes both wrap the timed action they came from.
     */
    class ResolvedAction(val timedAction: TimedAction) : Action

    class TimedAction(val timeMillis: Long) : Action

    class FailedAction(val timedAction: TimedAction) : Action
}
