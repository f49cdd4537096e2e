@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Duration
import kotlin.time.toKotlinDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// Written from their caller, DispatchLambda3 case 1 (the PIN step's resend countdown): TickerFlows.tickerFlow (start,
// timeout, tick: the time left, once a tick, until the timeout is over), CodeNotReceivedCountdown (each tick shows the
// seconds left on the resend cell) and CountdownCompletion (a finished countdown offers the resend). They are built as
// the build's CountdownFailureHandler, the same countdown's failure step, is. Guess: the seconds shown round up (59.2 s
// left shows 60), as the PIN step showed them before this case came back.

object TickerFlows {
    /** The time left from [start] until [timeout] has passed, first at once and then once every [tick]. */
    @JvmStatic
    @JvmName("tickerFlow")
    fun tickerFlow(start: TimeInstant, timeout: Duration, tick: Duration): Flow<Duration> = flow {
        while (true) {
            val left = timeout - java.time.Duration.between(start.value, java.time.Instant.now()).toKotlinDuration()
            if (!left.isPositive()) break
            emit(left)
            delay(tick)
        }
    }
}

/** One tick of the PIN step's resend countdown: the resend cell counts the seconds left. */
internal class CodeNotReceivedCountdown(
    private val view: PhoneVerifyView,
    y: Continuation<Any?>?,
) : SuspendLambda(2, y), Function2<Duration, Continuation<Unit>, Any?> {
    var left: Duration = Duration.ZERO

    override operator fun invoke(p1: Duration, y: Continuation<Unit>): Any? {
        val o = CodeNotReceivedCountdown(view, y as Continuation<Any?>)
        o.left = p1
        return o.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        o.getOrThrow()
        view.applyTimerState(view, ResendState.Counting(left.inWholeSeconds + 1))
        return Unit
    }
}

/** The end of the PIN step's resend countdown: run out (no cause), the resend cell offers to send again. */
internal class CountdownCompletion(
    private val view: PhoneVerifyView,
    y: Continuation<Any?>?,
) : SuspendLambda(3, y), Function3<FlowCollector<*>, Throwable?, Continuation<Unit>, Any?> {
    var cause: Throwable? = null

    override operator fun invoke(qz: FlowCollector<*>, e: Throwable?, y: Continuation<Unit>): Any? {
        val o = CountdownCompletion(view, y as Continuation<Any?>)
        o.cause = e
        return o.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        o.getOrThrow()
        // A countdown cancelled with its view leaves the cell alone.
        if (cause == null) view.applyTimerState(view, ResendState.Available)
        return Unit
    }
}
