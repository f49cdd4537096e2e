/*
 * Collects a flow until the predicate accepts a value, stores that value in the holder, then stops
 * collection by throwing AbortFlowException tagged with this collector.
 */
package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstFlowCollector(ke: TwoArgFunction, k: ValueHolder4) : ValueEmitter<Any?> {
    val action: tF2 = ke as tF2
    val resultRef: ValueHolder4 = k

    override suspend fun emit(value: Any?) {
        if (action(value) as Boolean) {
            resultRef.value = value
            throw AbortFlowException(this)
        }
    }
}
