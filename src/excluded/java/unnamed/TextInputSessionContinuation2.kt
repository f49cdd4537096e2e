/*
 * On resumption, the continuation stores the result, sets the sign bit of resultFlags and hands
 * itself to interceptor.runWithCoroutine, then returns COROUTINE_SUSPENDED.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TextInputSessionContinuation2(@JvmField val interceptor: CoroutineInvoker, completion: BaseContinuation?) :
    BaseContinuation(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        resultFlags = resultFlags or Int.MIN_VALUE
        interceptor.runWithCoroutine(null, null, this)
        return COROUTINE_SUSPENDED
    }
}
