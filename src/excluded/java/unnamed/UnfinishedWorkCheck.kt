package unnamed

import androidx.work.Logger
import kotlin.math.min
import kotlinx.coroutines.delay

/**
 * Logs a failed check for unfinished work and waits before the check is retried.
 */
class UnfinishedWorkCheck(
    private val cause: Throwable,
    private val attempt: Long
) {

    /** @return should the check be retried */
    suspend fun run(): Boolean {
        Logger.get().error(WorkerConstants.TAG, "Cannot check for unfinished work", cause)

        // The wait grows by 30 s per attempt up to MAX_DELAY_MILLIS; for example, attempt 3 waits
        // 90 000 ms unless the cap is lower.
        val delayMillis = min(attempt * 30_000, WorkerConstants.MAX_DELAY_MILLIS)
        delay(delayMillis)
        // Always true, so the caller keeps retrying after each wait.
        return true
    }
}
