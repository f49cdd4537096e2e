/*
 * Launches coroutine work on the supplied scope and reports each outcome to the caller's callback.
 * onEvent runs MarkNotificationReadCoroutine for an id. onResult runs
 * LoadUserNotificationsCoroutine and keeps that job so that dispose can cancel it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class NotificationsStore(
    private val scope: CoroutineScope,
    val api: ApiService
) : EventListener3 {
    /**
     * The EmptyJob placeholder lets dispose cancel safely even before any load has started.
     */
    private var getUserNotificationsJob: Job = EmptyJob

    override fun onEvent(id: String, callback: (kotlin.Result<Unit>) -> Unit) {
        scope.launchReporting(callback) { MarkNotificationReadCoroutine(this@NotificationsStore, id)() }
    }

    override fun dispose() {
        getUserNotificationsJob.cancel(null)
    }

    override fun onResult(callback: (kotlin.Result<GetUserNotificationsResponse>) -> Unit) {
        // the started job is stored in getUserNotificationsJob through the property reference
        scope.launchWithStrategy(callback, JobReference(::getUserNotificationsJob)) { LoadUserNotificationsCoroutine(this@NotificationsStore)() }
    }
}
