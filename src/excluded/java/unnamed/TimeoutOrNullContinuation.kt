/*
 * Continuation for a withTimeoutOrNull call: it records the resumed result, sets label's sign bit,
 * and calls withTimeoutOrNull again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation

class TimeoutOrNullContinuation<T>(
    val coroutine: Coroutine<T?>,
    completion: Continuation<T?>
) : InterceptableContinuation<T?>(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return coroutine.withTimeoutOrNull(0L, null, this)
    }
}
