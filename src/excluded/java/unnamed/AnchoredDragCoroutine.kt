/*
 * Runs a caller's drag block against an anchored drag scope as a resumable one-argument suspend
 * function. The outer coroutine builds a provider that reads state.anchors() and an inner
 * two-argument coroutine, then hands both to cON.C. Each time the inner coroutine is invoked it
 * keeps the AnchorSnapshot it gets in latest and calls block with state.dragScope and that
 * snapshot. Both classes use label as their resume point: 0 for the first run, 1 after a
 * suspension, and any other value throws.
 */
package unnamed

class AnchoredDragCoroutine(
    val block: AnchoredDragSuspendLambda,
    val state: AnchoredDragScope<Any?>,
    completion: Continuation2<*>?
) : SuspendLambdaImpl(1, completion), OneArgFunction {
    var label = 0

    override fun create(completion: Continuation2<*>): Continuation2<UnitValue> =
        AnchoredDragCoroutine(block, state, completion)

    override fun invoke(completion: Any?): Any? =
        (create(completion as Continuation2<*>) as AnchoredDragCoroutine).invokeSuspend(UnitValue.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val anchorsProvider = AnchorsProvider(state)
                val dragBlock = DragBlockCoroutine(block, state, null)
                // label is set before the call, so a resume after suspension goes to branch 1 and
                // only checks the result instead of repeating the setup.
                label = 1
                // Restarts the drag block whenever the anchors change
                if (androidx.compose.material3.internal.cON.C(anchorsProvider, dragBlock, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return UnitValue.INSTANCE
    }

    /**
     * Zero-argument function that reads the anchors from state again on every call.
     */
    class AnchorsProvider(val state: AnchoredDragScope<Any?>) : ArityLambda(0), NoArgFunction {
        override fun invoke(): Any? = state.anchors()
    }

    class DragBlockCoroutine(
        val block: AnchoredDragSuspendLambda,
        val state: AnchoredDragScope<Any?>,
        completion: Continuation2<*>?
    ) : SuspendLambdaImpl(2, completion), TwoArgFunction {
        var label = 0
        var latest: Any? = null

        /**
         * The snapshot is stored in latest because invokeSuspend receives only the resume result
         * and reads the snapshot from that field.
         */
        override fun create(value: Any?, completion: Continuation2<*>): Continuation2<UnitValue> {
            val coroutine = DragBlockCoroutine(block, state, completion)
            coroutine.latest = value
            return coroutine
        }

        override fun invoke(value: Any?, completion: Any?): Any? =
            (create(value as AnchorSnapshot, completion as Continuation2<*>) as DragBlockCoroutine)
                .invokeSuspend(UnitValue.INSTANCE)

        override fun invokeSuspend(result: Any?): Any? {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    val snapshot = latest as AnchorSnapshot
                    val scope = state.dragScope
                    label = 1
                    if (block.invoke(scope, snapshot, this) === suspended) {
                        return suspended
                    }
                }
                1 -> ResultChecks.throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return UnitValue.INSTANCE
        }
    }
}
