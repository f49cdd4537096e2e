/*
 * Passes on each upstream value unless its key matches, by keyEquivalent, the key of the last
 * emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T>(
    val upstream: Flow<T>,
    val keySelector: Function1<T, Any?>,
    val keyEquivalent: Function2<Any?, Any?, Boolean>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        var previousKey: Any? = SharedHelpers3.nullState
        upstream.collect { value ->
            val key = keySelector(value)
            // The sentinel start lets the first value through. Keys a, a, b, a emit the first,
            // third and fourth values.
            if (previousKey !== SharedHelpers3.nullState
                && keyEquivalent(previousKey, key)) {
                return@collect
            }
            previousKey = key
            collector.emit(value)
        }
    }
}
