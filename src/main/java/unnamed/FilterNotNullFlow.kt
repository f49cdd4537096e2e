/*
 * Collector that passes each non-null value to the wrapped collector and drops nulls.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilterNotNullFlow<T : Any>(private val upstream: FlowCollector<T>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null) {
            upstream.emit(value)
        }
    }
}
