/*
 * Sends every task to the shared scheduler, and the two dispatch paths differ only in the third
 * flag.
 */
package unnamed

object IoDispatcher : InterceptingDispatcher() {

    override fun dispatchTask(context: CoroutineContext, block: Runnable) {
        SharedScheduler.instance.scheduler.dispatch(block, true, false)
    }

    override fun dispatchSafely(context: CoroutineContext, block: Runnable) {
        SharedScheduler.instance.scheduler.dispatch(block, true, true)
    }

    override fun withParallelism(parallelism: Int, name: String?): InterceptingDispatcher {
        checkParallelism(parallelism)
        // A request at or above the pool maximum adds no limit: it returns this dispatcher, or a
        // named DelegatingDispatcher when a name is given.
        if (parallelism >= SchedulerConfig.maxPoolSize) return name?.let { DelegatingDispatcher(this, it) } ?: this
        return super.withParallelism(parallelism, name)
    }

    override fun toString(): String = "Dispatchers.IO"
}
