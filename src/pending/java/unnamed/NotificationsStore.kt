package unnamed

import kotlinx.coroutines.Job

class NotificationsStore(
    private val scope: CoroutineScope2,
    private val api: ApiService
) : EventListener3 {
    /**
     * Starts as EmptyJob so that dispose can cancel it before any load has run.
     */
    private var getUserNotificationsJob: Job = EmptyJob

    override fun onEvent(id: String, callback: LambdaDispatcher3) {
        // Mark-read jobs are not stored, so dispose does not cancel them.
        scope.launch(callback, coroutine = MarkNotificationReadCoroutine(this, id, null))
    }

    override fun dispose() {
        getUserNotificationsJob.cancel(null)
    }

    override fun onResult(callback: MultiFunction){
        // the started job is stored in getUserNotificationsJob through the property reference
        scope.launch(callback, JobReference(::getUserNotificationsJob), coroutine = LoadUserNotificationsCoroutine(this, null))
    }
}
