/*
 * A suspend lambda that ignores its value and Throwable and completes with Unit.
 */
package unnamed

class CachedInSuspendLambda(
  arity: Int,
  completion: kotlin.coroutines.Continuation<Any?>?
) : SuspendLambda(arity, completion),
  Function3<Any?, Throwable, kotlin.coroutines.Continuation<Unit>, Any?> {

  /**
   * Each call builds a fresh instance on the given continuation and runs it at once.
   */
  override fun invoke(p1: Any?, p2: Throwable, p3: kotlin.coroutines.Continuation<Unit>): Any? {
    val completion = p3 as kotlin.coroutines.Continuation<Any?>
    return CachedInSuspendLambda(3, completion).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    ResultKt.throwOnFailure(result)
    return Unit
  }
}
