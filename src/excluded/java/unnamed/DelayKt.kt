/*
 * Suspends a coroutine for a number of milliseconds, or for a Duration rounded up to milliseconds,
 * by asking the context's interceptor to resume it later, or a default scheduler when the
 * interceptor can't schedule.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun awaitDelay(millis: Long) {
        if (millis <= 0L) return // don't delay
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val cont = SuspendedContinuation<Unit>(1, continuation.intercepted())
            cont.initCancellability()
            // Long.MAX_VALUE is never scheduled, so only cancellation ends the wait.
            if (millis < Long.MAX_VALUE) {
                delayOf(cont.context).scheduleResume(millis, cont)
            }
            cont.getResult()
        }
}

suspend fun delayFor(duration: Duration) {
        awaitDelay(durationToMillis(duration))
}

// Rounds a positive duration up to whole milliseconds.
fun durationToMillis(duration: Duration): Long = when (duration > Duration.ZERO) {
    // Adding just under one millisecond before truncating rounds up: 1.2 ms becomes 2.199999 ms,
    // giving 2.
    true -> (duration + 999_999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
    // Zero and negative durations give 0, which awaitDelay returns from at once.
    false -> 0L
}

fun delayOf(context: CoroutineContext): DelayedTaskScheduler {
    val interceptor = context[ContinuationInterceptor.Key] as? DelayedTaskScheduler
    return interceptor ?: Delays.default
}
