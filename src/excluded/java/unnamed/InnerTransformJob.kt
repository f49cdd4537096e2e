/*
 * Coroutine body launched for one upstream value: it runs the owner's transform on that value,
 * with the downstream collector as receiver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class InnerTransformJob<T, R>(
    private val owner: FlowTransformLatest<T, R>,
    private val collector: FlowCollector<R>,
    private val value: T
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.transform.invoke(collector, value)
    }
}
