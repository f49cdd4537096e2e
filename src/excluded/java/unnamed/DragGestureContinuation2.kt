/*
 * Holds the suspended state of DragGestures.drag between resumptions. The label field records
 * where execution resumes, and the scope and onDrag fields hold values that drag keeps across
 * suspensions. invokeSuspend stores the incoming outcome and then reenters drag, passing this
 * object as the continuation.
 */
package unnamed

@DebugInfo(
    c = "androidx.compose.foundation.gestures.DragGestureDetectorKt",
    f = "DragGestureDetector.kt",
    l = [108],
    m = "drag-jO51t88"
)
class DragGestureContinuation2 : ContinuationBase {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: PointerEventScope? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var onDrag: Invokable1<Any?, Any?>? = null

    constructor() : super(null) {
        throw NullPointerException()
    }

    constructor(completion: Resumable?) : super(completion)

    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        // The sign bit tells the suspend function that it is being resumed
        label = label or Int.MIN_VALUE
        return DragGestures.drag(null, 0L, null, this)
    }
}
