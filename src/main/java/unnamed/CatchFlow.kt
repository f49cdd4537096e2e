/*
 * A Flow that passes upstream values to the collector. If upstream fails, it runs catchAction with
 * that error on the same collector. The suppression allows calling kotlinx's internal catchImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class CatchFlow<T : Any>(
    private val upstream: Flow<T>,
    private val catchAction: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val e = upstream.catchImpl(collector)
        if (e != null) {
            catchAction(collector, e)
        }
    }
}
