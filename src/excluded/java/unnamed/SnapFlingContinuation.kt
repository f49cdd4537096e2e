/*
 * Holds suspension state for SnapFlingBehavior.fling. On resume it stores the result, sets label's
 * top bit, and calls fling again with null and zero arguments plus itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SnapFlingContinuation(
    val flingBehavior: SnapFlingBehavior,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var label: Int = 0
    var block: Function1<*, *>? = null
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.label = this.label or Integer.MIN_VALUE
        this.result = result
        return flingBehavior.fling(null, 0.0f, null, this)
    }
}
