/*
 * Runs the sharer against a collector bound to the caller's coroutine context, releases that
 * collector even if the sharer throws, then repeats for a nested wrapper.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class StartActionCollector<T> (private val collector: ValueEmitter<T>, private val context: DownstreamSharer) :
    ValueEmitter<T> by collector {
    suspend fun collectSafely() {
        val emitterScope = ContextBoundCollector(collector, coroutineContext)
        try {
            context.invoke(emitterScope)
        } finally {
            emitterScope.releaseIntercepted()
        }

        if (collector is StartActionCollector<*>)
            collector.collectSafely()
    }
}
