package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public abstract class AbstractFlow<T> : Flow<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // Runs the flow's own block against the context-checking collector
            (this as BlockFlow<T>).block.invoke(safeCollector)
        } finally {
            // Runs whether the block finishes or throws, so the collector is always released after
            // collection.
            safeCollector.releaseIntercepted()
        }
    }
}
