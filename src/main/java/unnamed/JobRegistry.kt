// Written from its callers: VariationsInteractor (keeps one job per variation key in a JobRegistry made with
// DefaultJobFactory; dispose drops the finished jobs, then launches the key's flow in place of the key's job with
// launchCollect), CompositeInvoker (the first commit's collector of that launch: a value goes to the key's
// listener, a failure is dropped).
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** How a new job takes the place of the job kept in a slot. */
fun interface JobStrategy {
    fun launch(start: () -> Job)
}

/** The jobs kept by key; factory gives the strategy a key's new job is launched with. */
class JobRegistry<K>(val factory: (JobSlot) -> JobStrategy) {
    val jobs: MutableMap<K, Job> = ConcurrentHashMap()
}

/** A new job replaces the slot's job, which is cancelled if it still runs. */
object DefaultJobFactory : (JobSlot) -> JobStrategy {
    override fun invoke(slot: JobSlot): JobStrategy = JobStrategy(slot::replace)
}

/**
 * Collects flow in scope as a job launched with strategy, handing each value to onEach. A failure of the flow ends
 * the job and is dropped.
 */
fun <T> launchCollect(flow: Flow<T>, scope: CoroutineScope, onEach: (T) -> Unit, strategy: JobStrategy) {
    // No callback: launchReporting drops the failure, as the first commit's collector drops a failed result.
    strategy.launch { scope.launchReporting(null) { flow.collect { onEach(it) } } }
}
