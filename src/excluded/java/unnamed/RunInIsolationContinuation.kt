/*
 * Continuation that stores the resumed result, sets the label's sign bit, and re-enters
 * runInIsolation with itself to continue.
 */
package unnamed

class RunInIsolationContinuation(
    val runner: SingleRunner,
    continuation: BaseContinuation,
) : BaseContinuation(continuation) {
    var label = 0

    var savedRunner: SingleRunner? = null

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return runner.runInIsolation(0, null, this)
    }
}
