/*
 * Holds the saved state, label and last result for a suspending call to vl0.L. Each resumption
 * stores the incoming result, sets the top bit of label while keeping its lower bits, and calls
 * vl0.L again with itself. It always reports suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending flow abort; it never resumes normally.
 */
internal class EmitAbortContinuation<T>(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var savedState: Any? = null
    @JvmField var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        vl0.L(null, null, null, this)
        return COROUTINE_SUSPENDED
    }
}
