package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * A class that wraps a scheduler to allow canceling and rescheduling message using one or more
 * tokens.
 */
internal class DelayedTokenScheduler(private val runnableScheduler: ValueHolder3, private val processor: WorkSchedulerImpl) {
    private val timeoutMillis: Long
    private val lock: Any
    /**
     * Guarded by lock; the scheduler itself is called outside the lock.
     */
    private val pending: LinkedHashMap<ScreenIdHolder, Runnable>

    /**
     * Cancels any pending fires for `token`.
     */
    fun cancel(token: ScreenIdHolder) {
        val runnable: Runnable?
        synchronized(lock) { runnable = pending.remove(token) }
        if (runnable != null) {
            // Cancelling happens after the lock is released, so the scheduler is never called
            // while lock is held.
            runnableScheduler.cancel(runnable)
        }
    }

    /**
     * Schedules a timeout function to be sent with `token`.
     */
    fun schedule(token: ScreenIdHolder) {
        val timeoutTask = TaskRunner3(this, 2, token)
        // A second schedule with the same token overwrites the map entry for that token.
        synchronized(lock) { pending.put(token, timeoutTask) }
        runnableScheduler.postDelayed2(timeoutTask, timeoutMillis)
    }

    init {
        // 90 minutes, which is 5,400,000 ms.
        timeoutMillis = TimeUnit.MINUTES.toMillis(90.toLong())
        lock = Any()
        pending = LinkedHashMap<ScreenIdHolder, Runnable>()
    }
}
