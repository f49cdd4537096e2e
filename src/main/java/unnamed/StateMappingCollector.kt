/*
 * Wraps a collector so each value is mapped first and only non-null results reach it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateMappingCollector<T, S>(
    private val collector: FlowCollector<S>,
    val mapper: (T) -> S?,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val returnedValue = mapper(value)
        if (returnedValue != null) {
            collector.emit(returnedValue)
        }
    }
}
