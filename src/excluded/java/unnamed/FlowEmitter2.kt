package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that forwards every emitted value to [collector].
 */
class FlowEmitter2<T>(
    val collector: SuspendCollector
) : FlowCollector<T> {

    /**
     * Each value is passed on directly, with no buffering or filtering.
     */
    override suspend fun emit(value: T) {
        collector.emit(value)
    }
}
