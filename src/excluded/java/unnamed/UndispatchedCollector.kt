/*
 * Wraps a downstream collector so each value is emitted through emitUndispatched with a fixed
 * context. The thread-context state and the emitter lambda are each built once and reused for
 * every emit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class UndispatchedCollector<T>(
    downstream: FlowCollector<T>,
    @JvmField val context: CoroutineContext
) : FlowCollector<T> {
    @kotlin.jvm.JvmField
    val contextState: Any = threadContextElements(context)

    @kotlin.jvm.JvmField
    val emitter: suspend (T) -> Unit =
        { value: T -> downstream.emit(value) }

    override suspend fun emit(value: T) {
        emitUndispatched(context, value, contextState, emitter)
    }
}
