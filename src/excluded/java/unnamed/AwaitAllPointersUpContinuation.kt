@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitAllPointersUpContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var receiver: PointerReceiver? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        // The suspend function reads the raw, unboxed result back from this field
        result = value.value
        // The sign bit marks a resumption, so the suspend function continues from the saved label.
        label = label or Int.MIN_VALUE
        return EachGestureKt.awaitAllPointersUp(null, this)
    }
}
