/*
 * Folds each upstream value into the accumulator kept in the shared holder, then emits that
 * running result to the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RunningReduceCollector<T>(
    val holder: ValueHolder4<Any?>,
    val reducer: suspend (Any?, Any?) -> Any?,
    val collector: FlowCollector<T>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val currentResult = holder.value
        // The first value is passed through; later ones are folded into the accumulator.
        val newResult: Any? = when {
            currentResult === FlowExtKt.SENTINEL -> value
            else -> {
                val arg1 = currentResult
                val arg2 = value
                reducer(arg1, arg2)
            }
        }
        // Stored before emitting, so the next upstream value is reduced against this result.
        holder.value = newResult
        @Suppress("UNCHECKED_CAST")
        collector.emit(newResult as T)
    }
}
