/*
 * Keeps resumption state for DensityWrapper.resetState: invokeSuspend stores the incoming result,
 * marks label, and calls resetState again with this same continuation, so that call resumes from
 * here.
 */
package unnamed

/** Continuation state for [DensityWrapper.resetState]. */
class PressGestureResetContinuation(
    val gestureScope: DensityWrapper,
    completion: InterceptableContinuation,
) : InterceptableContinuation(completion) {
    var label = 0
    var scope: DensityWrapper? = null

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit, so label's lower bits stay readable
        // while marking that resumption is under way.
        label = label or Int.MIN_VALUE
        return gestureScope.resetState(this)
    }
}
