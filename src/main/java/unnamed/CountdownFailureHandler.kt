/*
 * Handles a failed flow by reporting the throwable's message, or fixed fallback text when it has
 * none, and then completing with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

// Reports a failed code-not-received countdown.
internal class CountdownFailureHandler(
    arity: Int,
    y: Continuation<Any?>?,
) :
    SuspendLambda(arity, y), Function3<FlowCollector<*>, Throwable, Continuation<Unit>, Any?> {
    var failure: Throwable? = null

    override operator fun invoke(qz: FlowCollector<*>, e: Throwable, y: Continuation<Unit>): Any? {
        // Each call runs on a fresh instance, and failure must be set before invokeSuspend because
        // that method dereferences it with !!.
        val o = CountdownFailureHandler(3, y as Continuation<Any?>)
        o.failure = e
        return o.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        o.getOrThrow()
        ErrorReporter2.report(failure!!.message ?: "countdown failed")
        return Unit
    }
}
