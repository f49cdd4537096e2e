package unnamed

import io.reactivex.functions.Predicate

/** Keeps the activity's resume and pause events, which decide when the queue's requests may go. */
class RequestQueueFilter(private val queue: RequestQueue, private val kind: Int) : Predicate<Any> {
    override fun test(event: Any): Boolean =
        event == ActivityLifecycleEvent.Resumed || event == ActivityLifecycleEvent.Paused
}
