package unnamed

import com.ixratia.app.android.SingleScreenActivity
import io.reactivex.functions.Consumer

/** Tracks whether the activity is resumed; on resume, the held requests are sent again. */
class RequestQueueObserver(
    private val queue: RequestQueue,
    private val activity: SingleScreenActivity,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(event: Any) {
        queue.resumed = event == ActivityLifecycleEvent.Resumed
        if (queue.resumed) {
            queue.drain().forEach(AppEvents::dispatch)
        }
    }
}
