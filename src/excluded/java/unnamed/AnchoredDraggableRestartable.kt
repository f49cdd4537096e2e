package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Returns only when collection ends, for example when the scope is cancelled after flow finishes.
 */
private suspend fun <T> CoroutineScope.restartable(
    inputs: () -> T,
    flow: suspend (T) -> Unit
) {
    val latestValue = ValueHolder4<TaskJob?>()
    // Each new input cancels the previous job and waits for it before [flow] is launched again
    snapshotFlow(inputs).collect(RestartableCollector(latestValue, this, flow))
}
