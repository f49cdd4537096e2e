package unnamed

import java.util.concurrent.TimeUnit

/**
 * Constants used by the unfinished work listener.
 */
object WorkerConstants {
    /** Tag for logging */
    val TAG: String = WorkLogger.tagWithPrefix("UnfinishedWorkListener")

    /** One hour in milliseconds */
    val INTERVAL_MS: Long = TimeUnit.HOURS.toMillis(1L)
}
