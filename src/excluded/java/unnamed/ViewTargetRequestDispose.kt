/*
 * Cancels the stored restart request's job, removes it and its observer from the lifecycle, then
 * clears it.
 */
package unnamed

import androidx.lifecycle.LifecycleObserver

internal fun ViewTargetRequestManager.disposeRequest() {
    restartRequest?.run {
        job.cancel()
        (observer as? LifecycleObserver)?.let(lifecycle::removeObserver)
        lifecycle.removeObserver(this)
    }
    restartRequest = null
}
