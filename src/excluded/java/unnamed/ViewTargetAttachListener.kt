/*
 * Tracks the request bound to a view and reacts to attach and detach: detaching cancels the
 * restart job and removes the target and restart request from the lifecycle, while reattaching
 * re-enqueues the stored request and sets restarted, which lets the next getOrCreateRequest on the
 * main thread reuse the existing request.
 */
package unnamed

import android.os.Looper
import android.view.View

class ViewTargetAttachListener(
    val view: View,
) : View.OnAttachStateChangeListener {

    var request: ViewTargetRequest? = null
    var job: RequestJob? = null
    var restartRequest: RestartRequest? = null
    var restarted = false

    @Synchronized
    fun getOrCreateRequest(flow: SuspendingFlowImpl): ViewTargetRequest {
        // Fast path: reuse the existing request when restarting on the main thread.
        val request = this.request
        // The flag is cleared here, so only the first call after a reattach takes this path.
        if (request != null && Looper.myLooper() == Looper.getMainLooper() && restarted) {
            this.restarted = false
            request.job = flow
            return request
        }

        // Slow path: cancel the pending job and create a new request.
        job?.cancel(null)
        this.job = null

        // Return the new request.
        return ViewTargetRequest(view, flow)
            .also { this.request = it }
    }

    override fun onViewAttachedToWindow(view: View) {
        val restartRequest = restartRequest ?: return
        restarted = true
        restartRequest.loader.enqueue(restartRequest.request)
    }

    override fun onViewDetachedFromWindow(view: View) {
        val restartRequest = restartRequest
        if (restartRequest != null) {
            restartRequest.job.cancel(null)
            val target = restartRequest.target
            val lifecycle = restartRequest.lifecycle
            if (target is TargetLifecycleObserver) {
                lifecycle.Z(target)
            }
            lifecycle.Z(restartRequest)
        }
    }
}
