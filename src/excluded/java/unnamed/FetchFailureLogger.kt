/*
 * A suspending (String) -> Unit callback that writes a fetch-failure message to the Android error
 * log. invoke builds a fresh instance on every call through create, which keeps the string in
 * message. It then runs invokeSuspend at once, so the call finishes without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspending callback that logs the message of a failed remote config fetch.
 */
internal class FetchFailureLogger(
    arity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function2<String, Continuation<Unit>, Any?> {
    @JvmField var message: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val logger = FetchFailureLogger(2, completion as Continuation<Any?>)
        logger.message = value
        return logger
    }

    override fun invoke(p1: String, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as FetchFailureLogger).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // The cast throws ClassCastException if create was given a value that is not a String.
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (message as String))
        return Unit
    }
}
