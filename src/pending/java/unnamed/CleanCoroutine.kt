/*
 * Two-argument suspend function, launched with a LaunchScope, that clears interactor.cardStore and
 * finishes with Unit. label records progress: 0 starts the clear, 1 resumes after it has
 * suspended, and anything else throws.
 */
package unnamed

class CleanCoroutine(
    val interactor: ScreenState2,
    completion: Continuation2<*>?
) : SuspendLambdaImpl(2, completion), TwoArgFunction {
    var label = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> =
        CleanCoroutine(interactor, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as LaunchScope, completion as Continuation2<*>) as CleanCoroutine)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val store = interactor.cardStore
                label = 1
                // If clear suspends, the marker is returned and this object is resumed later with
                // label already set to 1. The clear call's own return value is dropped.
                if (store.clear(this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
