/*
 * Holds the resumption state of semanticsScrollBy: invokeSuspend keeps the result, sets the
 * label's sign bit and calls back into that function with itself, passing null and 0 for the other
 * arguments.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "androidx.compose.foundation.gestures.ScrollableKt", f = "Scrollable.kt", l = [966], m = "semanticsScrollBy-d-4ec7I")
class SemanticsScrollByContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var scrollable: ScrollableNode? = null
    var owner: ScrollProgress? = null
    var result: Any? = null

    /**
     * Always throws NullPointerException once this(null) returns, so usable instances come only
     * from the primary constructor.
     */
    constructor() : this(null) {
        throw NullPointerException()
    }

    override fun invokeSuspend(o: Any?): Any? {
        result = o
        label = label or Int.MIN_VALUE
        return androidx.compose.foundation.gestures.ScrollableKt.`semanticsScrollBy-d-4ec7I`(null, 0L, this)
    }
}
