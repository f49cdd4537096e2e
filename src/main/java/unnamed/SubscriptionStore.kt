// Written from its callers: EditFlightStore (its base, built with the app's StateBinder; its
// subscribers register through StateBinder.register) and App (marks it started, then starts its
// worker). The first commit names it StateStore, a name a pending object already holds.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * An app-wide owner of state subscriptions. Subscriptions registered before the owner is started
 * wait in its worker until App starts it; once started, a new subscription begins at once.
 */
abstract class SubscriptionStore<S : State>(val binder: StateBinder) {

    @Volatile
    var isStarted: Boolean = false

    val workerHolder = WorkerHolder()

    /** The subscriptions' scope: they last as long as the application. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    class WorkerHolder {
        val worker: Any = TaskQueue.Worker()
    }

    /** Runs block in the owner's scope, now when started, otherwise once the worker starts. */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit) {
        val job = Runnable { scope.launch(block = block) }
        if (isStarted) job.run() else (workerHolder.worker as TaskQueue.Worker).submit(job)
    }
}

/**
 * Subscribes to the app state for owner's lifetime: onChange gets each value of lens whose key
 * differs from the last one, as observeDistinct does for a view holder.
 */
fun <T, D> StateBinder.register(
    owner: SubscriptionStore<AppState>,
    lens: (AppState) -> T,
    key: (T) -> D,
    onChange: (T) -> Unit,
) = owner.launchWhenStarted {
    ReduxStoreHolder.StoreDefaults.run { collectDistinct(lens, key, onChange) }
}
