package unnamed

/**
 * Holds a scope, an API and the current task.
 */
class ScopedApiHolder(
    val scope: VX,
    val api: FlightsApi
) {
    /**
     * Starts as EmptyTaskJob, so it is never null before a task is assigned.
     */
    var state: TaskJob = EmptyTaskJob
}
