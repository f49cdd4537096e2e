package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.sync.withLock

class StartConsumingHintsCoroutine(
    val waitToDropUpTo: PageFetcherSnapshot<Any, Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val holder = waitToDropUpTo.stateHolder
        // The hint flow is built under the state lock; collecting happens after it is released.
        val hints = holder.lock.withLock {
            val state = holder.state
            // consumeAsFlow can be collected only once, and it consumes the prependGenerations
            // channel; collecting the returned flow a second time throws.
            GenerationStartFlow(state.prependGenerations.consumeAsFlow(), PrependGenerationStart(state, null))
        }
        waitToDropUpTo.collectAsHints(hints, LoadType.PREPEND)
    }
}
