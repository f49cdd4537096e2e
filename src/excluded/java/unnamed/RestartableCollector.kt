/*
 * Each emitted value cancels the previous job with DragFinishedSignal and waits for it, then
 * launches flow undispatched. When flow returns, the whole scope is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RestartableCollector<T>(
    val latestValue: ValueHolder4<TaskJob?>,
    val scope: CoroutineScope,
    val flow: suspend (T) -> Unit) : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        latestValue.value?.let {
            it.cancel(DragFinishedSignal())
            it.join()
        }
        latestValue.value =
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                flow(value)
                scope.cancel(DragFinishedSignal())
            }
    }
}
