package unnamed

import android.util.Log
import timber.log.Timber

/** The levels of TraceLog, by logcat priority. */
enum class TraceLevel(val priority: Int) {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
}

/** Start-up trace lines, logged through Timber at the given level. */
object TraceLog {
    fun log(level: TraceLevel, message: String) {
        Timber.log(level.priority, message)
    }
}
