package unnamed

import kotlin.time.Duration

/** Duration to the whole milliseconds that Android's animators take. */
object DurationUtils {
    @JvmStatic
    fun durationMillis(duration: Duration): Long = duration.inWholeMilliseconds
}
