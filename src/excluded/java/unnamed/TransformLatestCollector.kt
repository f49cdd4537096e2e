/*
 * Upstream collector for FlowTransformLatest. For each value it cancels the previous transform
 * job, waits for it to finish, and then launches the next one in the shared scope, so transforms
 * never overlap.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

class TransformLatestCollector<T, R>(
    private val job: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val owner: FlowTransformLatest<T, R>,
    private val collector: FlowCollector<R>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val oldAction = job.element
        if (oldAction != null) {
            oldAction.cancel(ChildCancelledException())
            // Joining before the launch means the old transform's emissions end before the new
            // transform starts.
            oldAction.join()
        }
        // UNDISPATCHED runs the transform on the current thread until its first suspension, before
        // emit returns.
        job.element = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = InnerTransformJob(owner, collector, value)
        )
    }
}
