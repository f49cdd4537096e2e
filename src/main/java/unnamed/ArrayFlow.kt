/*
 * Cold flow that emits the array's elements in index order on each collection; an empty array
 * emits nothing.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ArrayFlow<T>(@JvmField val values: Array<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        for (value in values) {
            collector.emit(value)
        }
    }
}
