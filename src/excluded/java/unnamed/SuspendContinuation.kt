/*
 * Continuation step calling throwOnFailure on the result, then returning it unchanged.
 */
package unnamed

class SuspendContinuation(completion: Continuation2<Any?>?) : BaseContinuation(completion as Continuation2<Any?>) {
    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure()
        return result
    }
}
