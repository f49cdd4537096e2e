/*
 * Unpacks the first two combined values, applies cont, and emits its result downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T1, T2, R> FlowCombineContinuation(
    continuation: FlowCollector<R>,
    array: Array<Any?>,
    cont: suspend (T1, T2) -> R
) {
    val a = array[0] as T1; val b = array[1] as T2
    continuation.emit(cont(a, b))
}
