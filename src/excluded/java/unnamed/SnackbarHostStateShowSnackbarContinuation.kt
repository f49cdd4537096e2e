/*
 * Continuation for showSnackbar. On resume it saves the outcome, sets label's sign bit to mark a
 * resumption, and re-enters showSnackbar with itself.
 */
package unnamed

class SnackbarHostStateShowSnackbarContinuation(
    val owner: SnackbarHostState,
    completion: InterceptableContinuation?
) : InterceptableContinuation(completion) {
    var result: Any? = null
    var label: Int = 0
    /**
     * host, channel and snackbarData are never set in this class.
     */
    var host: SnackbarHostState? = null
    var channel: ValueQueue? = null
    var snackbarData: OperationResult? = null

    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        label = label or Int.MIN_VALUE
        return owner.showSnackbar(null, this)
    }
}
