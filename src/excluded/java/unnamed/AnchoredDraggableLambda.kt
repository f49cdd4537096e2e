/*
 * Acts as a three-argument suspend function: given a scope and an offset, it hands a settle
 * coroutine for the drag state to CoroutineLauncher.launch with that scope and returns Unit
 * without awaiting it. The nested settle coroutine is a two-step state machine driven by label.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnchoredDraggableLambda(val draggableState: AnchoredDragState<Any>, continuation: Continuation<in AnchoredDraggableLambda>?) : SuspendLambda(3, continuation as Continuation<Any?>?), Function3<CoroutineScope, Float, Continuation<*>?, Any?> {

    lateinit var scope: CoroutineScope
    var offset: Float = 0.0f

    override fun invoke(scope: CoroutineScope, offset: Float, completion: Continuation<*>?): Any? {
        // A fresh instance per call keeps each call's scope and offset apart from those of other
        // calls.
        val lambda = AnchoredDraggableLambda(draggableState, completion as Continuation<in AnchoredDraggableLambda>?)
        lambda.scope = scope
        lambda.offset = offset
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        ResultKt.throwOnFailure(result)
        // The launch result is discarded, so settling is not awaited here.
        CoroutineLauncher.launch(scope, null, null, AnchoredDraggableSettle(draggableState, offset, null), 3)
        return Unit
    }

    class AnchoredDraggableSettle(val draggableState: AnchoredDragState<Any>, val offset: Float, continuation: Continuation<in AnchoredDraggableSettle>?) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {

        /**
         * 0 before settle is called and 1 after; any other value makes invokeSuspend throw.
         */
        var label = 0

        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
            return AnchoredDraggableSettle(draggableState, offset, completion as Continuation<in AnchoredDraggableSettle>?) as Continuation<Unit>
        }

        override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? {
            return (create(scope, completion) as AnchoredDraggableSettle).invokeSuspend(Unit)
        }

        override fun invokeSuspend(result: Any?): Any? {
            val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    // Set before settle so that, if settle suspends and later resumes this
                    // continuation, invokeSuspend takes the label-1 branch instead of settling
                    // again.
                    label = 1
                    if (draggableState.settle(offset, this) == suspended) {
                        return suspended
                    }
                }
                // On resumption only a failed result is rethrown; otherwise the coroutine
                // completes with Unit.
                1 -> ResultKt.throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
    }
}
