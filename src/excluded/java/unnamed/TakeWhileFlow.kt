package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

class TakeWhileFlow(
    private val upstream: Flow<Any>,
    private val predicate: suspend (Any) -> Boolean
) : Flow<Any> {
    override suspend fun collect(collector: ValueEmitter) {
        // A new collector on each collect call means the owner check matches only this
        // collection's abort.
        val takeWhileCollector = TakeWhileCollector(collector, predicate)
        try {
            upstream.collect(takeWhileCollector)
        } catch (e: AbortFlowException) {
            // Only the abort raised by this collector ends the flow quietly.
            if (e.owner != takeWhileCollector) throw e
        }
    }
}
