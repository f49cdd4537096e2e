/*
 * A cold flow that folds upstream values into a nullable accumulator with transform, emitting each
 * new result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RunningFoldFlow<T, R>(
    private val upstream: Flow<T>,
    private val transform: suspend (R?, T) -> R?
) : Flow<R?> {

    override suspend fun collect(collector: FlowCollector<R?>) {
        var accumulator: R? = null
        // Null goes out before any upstream value, so collectors get one more item than upstream
        // sends.
        collector.emit(accumulator)
        upstream.collect { value ->
            accumulator = transform(accumulator, value)
            collector.emit(accumulator)
        }
    }
}
