package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext

/**
 * Unlike scheduleDelayed, scheduleAtTime takes an absolute time and resumes a continuation rather
 * than running a Runnable.
 */
interface DelayedTaskScheduler {
    /**
     * Schedules [block] to run after [delayMillis] in the given [context].
     */
    public fun scheduleDelayed(
        delayMillis: Long,
        block: Runnable,
        context: CoroutineContext
    ): Disposable2

    /**
     * Schedules [continuation] to be resumed at [time].
     */
    public fun scheduleAtTime(time: Long, continuation: CancellableContinuation<Unit>)
}
