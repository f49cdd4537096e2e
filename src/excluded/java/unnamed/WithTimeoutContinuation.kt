/*
 * Resumes a suspended handler.withTimeout call: invokeSuspend stores the incoming result, sets the
 * top bit of label, and calls withTimeout again, passing itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WithTimeoutContinuation<T>(
    val handler: SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var owner: PendingJob? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return handler.withTimeout(0L, null, this)
    }
}
