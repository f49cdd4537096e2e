/*
 * Two-argument suspend function, launched with a LaunchScope, that cancels order orderId through
 * interactor.passengerApi and returns that call's result. label tracks progress: 0 makes the call,
 * 1 resumes after the call has suspended, and any other value throws.
 */
package unnamed

class CancelOrderCoroutine(
    val interactor: OrderActionsImpl,
    val orderId: String,
    completion: Continuation2<*>?
) : SuspendLambdaImpl(2, completion), TwoArgFunction {
    var label = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> =
        CancelOrderCoroutine(interactor, orderId, completion)

    /**
     * The scope only has to pass the LaunchScope cast, because create ignores it, and each
     * invocation builds a new coroutine.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as LaunchScope, completion as Continuation2<*>) as CancelOrderCoroutine)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val api = interactor.passengerApi
                label = 1
                outcome = api.cancelOrder(orderId, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // After a suspension, outcome still holds the resume value, so the API's result is
            // returned unchanged.
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return outcome
    }
}
