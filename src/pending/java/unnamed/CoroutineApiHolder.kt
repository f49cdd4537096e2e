/*
 * Holds an API service with an optional listener, tracker and result callback. It also holds a
 * state flow starting at null and a pending job starting as EmptyJob. The timestamp and scope
 * parameters are not stored.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class CoroutineApiHolder(
    val api: ApiService,
    timestamp: Long,
    coroutineScope: CoroutineScope,
    val listener: ApiService.Listener?,
    val tracker: ApiCallTracker?,
    val resultCallback: ResultCallback?,
) {
    val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    var pendingJob: Job = EmptyJob
}
