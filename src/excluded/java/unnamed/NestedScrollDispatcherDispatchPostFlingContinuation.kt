/*
 * Continuation for dispatchPostFling. On resume it stores the outcome, sets label's sign bit to
 * mark a resumption, and calls dispatchPostFling again with itself.
 */
package unnamed

class NestedScrollDispatcherDispatchPostFlingContinuation(
    val dispatcher: NestedScrollDispatcher,
    completion: InterceptableContinuation?
) : InterceptableContinuation(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        label = label or Int.MIN_VALUE
        return dispatcher.dispatchPostFling(0L, 0L, this)
    }
}
