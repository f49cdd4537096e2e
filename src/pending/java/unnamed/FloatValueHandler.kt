/*
 * Converts each incoming number to a float and launches a coroutine in the scope that applies it
 * to the state. It then attaches a completion handler that carries the state and the callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FloatValueHandler : Function1<Any?, Unit> {
    private val scope: CoroutineScope
    private val callback: Function0<Unit>
    private val state: ValueState

    constructor(
        scope: CoroutineScope,
        callback: Function0<Unit>,
        state: ValueState,
    ) {
        this.scope = scope
        this.callback = callback
        this.state = state
    }

    override fun invoke(p1: Any?) {
        // Input that is not a Number throws ClassCastException; a double such as 0.1 is narrowed
        // to the nearest float.
        val floatValue = (p1 as Number).toFloat()
        val block = ApplyValueBlock(state, floatValue, null)
        val job = scope.launch(block = block)
        job.invokeOnCompletion(ValueCompletionHandler(state, 0, callback))
    }
}
