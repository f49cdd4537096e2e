package unnamed

import com.google.android.gms.tasks.Task

/** Runs onUpdated when a Remote Config fetch or activation succeeded; logs a failed one. */
class FetchResultHandler(private val kind: Int, private val onUpdated: () -> kotlin.Unit) : (Task<Boolean>) -> kotlin.Unit {
    override fun invoke(task: Task<Boolean>) {
        if (task.isSuccessful) {
            onUpdated()
        } else {
            Logger.error(task.exception, "Remote config fetch failed")
        }
    }
}
