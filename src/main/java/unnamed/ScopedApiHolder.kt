package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Holds a scope, an API and the current task. Joined: VX is CoroutineScope, TaskJob Job, EmptyTaskJob EmptyJob.
 */
class ScopedApiHolder(
    val scope: CoroutineScope,
    val api: FlightsApi
) {
    /**
     * Starts as EmptyTaskJob, so it is never null before a task is assigned.
     */
    var state: Job = EmptyJob
}
