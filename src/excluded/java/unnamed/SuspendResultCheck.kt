package unnamed

public class SuspendResultCheck(
    completion: Continuation2<Any?>,
    context: CoroutineContext,
) : InterceptableContinuation(completion, context) {
    /**
     * A failed result is rethrown here. A success is returned as its value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwIfFailure()
        return result.value
    }
}
