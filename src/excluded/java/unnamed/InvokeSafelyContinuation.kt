/*
 * A coroutine continuation that keeps the label, result and exception of a suspended
 * CommonUtils.invokeWithCatch call and re-enters it with itself on resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InvokeSafelyContinuation<T>(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0

    var result: Any? = null

    var exception: Throwable? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE

        return CommonUtils.invokeWithCatch(null, null, null, this)
    }
}
