/*
 * Holds the suspended state of TapGestureHelper.awaitFirstDown in its fields; invokeSuspend stores
 * the resumed value in down, then calls that function again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitFirstDownContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var receiver: PointerReceiver? = null
    var pointerState: PointerState? = null
    var requireUnconsumed: Boolean = false
    var down: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        // The suspend function reads the raw, unboxed result back from this field
        down = value.value
        // OR with Int.MIN_VALUE sets only the top bit of label and leaves the lower bits
        // unchanged.
        label = label or Int.MIN_VALUE
        return TapGestureHelper.awaitFirstDown(null, false, null, this)
    }
}
