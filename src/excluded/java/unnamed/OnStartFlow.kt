/*
 * Flow that runs onStartBlock on a SafeCollector wrapper, then collects upstream directly into the
 * given collector.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class OnStartFlow<T>(
    private val upstream: Flow<T>,
    private val onStartBlock: suspend FlowCollector<T>.() -> Unit,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.onStartBlock()
        } finally {
            safeCollector.releaseIntercepted()
        }
        // This runs only if onStartBlock returns normally; if the block throws, releaseIntercepted
        // still runs but upstream is skipped.
        upstream.collect(collector)
    }
}
