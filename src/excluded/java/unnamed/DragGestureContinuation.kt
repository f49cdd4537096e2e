package unnamed

import kotlin.coroutines.Continuation

// Continuation used while waiting for a drag or a cancellation.
class DragGestureContinuation(completion: Continuation<Any?>?) :
    CoroutineFrame(completion) {
    var owner: PointerReceiver? = null
    var pointer: PointerInput? = null
    var resultLabel: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption, so awaitDragOrCancellation continues from
        // its saved label.
        resultLabel = resultLabel or Integer.MIN_VALUE
        return awaitDragOrCancellation(null, 0L, this)
    }
}
