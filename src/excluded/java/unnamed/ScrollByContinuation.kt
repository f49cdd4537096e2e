/*
 * Keeps the state of a suspended scrollBy: the scrollable state, a label and the last result. On
 * resume it stores the result, sets the top bit of label and calls scrollBy again with itself; the
 * no-argument constructor always throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation related to [ScrollableState.scrollBy] */
class ScrollByContinuation : ContinuationImpl {
    constructor() : super(null) {
        throw NullPointerException()
    }

    constructor(completion: Continuation<Any?>) : super(completion)

    var scrollableState: ScrollableState? = null

    var label = 0

    var result: Result<Any?>? = null

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        return scrollBy(null, 0f, this)
    }
}
