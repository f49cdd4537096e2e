/*
 * Coroutine context element, found under its companion Key, that maps intercepted continuations to
 * dispatched ones and releases them.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

interface RequestHandler : CoroutineContext.Element {
    fun handle(request: InterceptableContinuation): DispatchedContinuation

    fun release(continuation: Continuation<*>)

    companion object Key : CoroutineContext.Key<RequestHandler>
}
