package unnamed

abstract class TaskLoop: InterceptingDispatcher() {
    // Use count; an unconfined use counts as UNCONFINED_TASK, any other use as 1.
    var useCount = 0L
    /**
     * Set by any confined use and never cleared here.
     */
    var shutdownRequested = false
    var taskQueue: ArrayStack<QueuedTask<*>>? = null

    /**
     * Enqueues the given [task] to run on the next iteration of this [TaskLoop].
     */
    fun enqueueTask(task: QueuedTask<*>) {
        (taskQueue ?: ArrayStack<QueuedTask<*>>().also { taskQueue = it }).addLast(task)
    }

    /**
     * Runs the next enqueued task (if any). Returns true if it ran a task, false if there was none.
     */
    fun runNextTask(): Boolean {
        // The queue is created lazily by enqueueTask, so null means nothing was ever queued.
        val queue = taskQueue ?: return false
        // An empty queue returns false, the same as a missing one.
        val task = (if (queue.isEmpty()) null else queue.removeFirst()) ?: return false
        task.run()
        return true
    }

    /**
     * Increments this event loop's use count.
     *
     * A use with [unconfined] set to false also marks the loop for [shutdown] once the count
     * drops to zero.
     */
    fun incrementUse(unconfined: Boolean) {
        // Confined uses stay in the low 32 bits: two unconfined uses and one confined use give 2 *
        // 0x1_0000_0000 + 1 = 8589934593.
        useCount += if (unconfined) UNCONFINED_TASK else 1L
        if (!unconfined) shutdownRequested = true
    }

    /**
     * Decrements this event loop's use count.
     *
     * See [incrementUse] for documentation about the [unconfined] flag.
     */
    fun decrementUse(unconfined: Boolean) {
        useCount -= if (unconfined) UNCONFINED_TASK else 1L
        // Shutdown runs at zero or below, and only if a confined use was ever counted.
        if (useCount > 0L) return
        if (shutdownRequested) shutdown()
    }

    /**
     * Determines whether the use count has reached the [UNCONFINED_TASK] threshold.
     */
    fun isUseCountAboveThreshold(): Boolean = useCount >= UNCONFINED_TASK

    /**
     * Called once the loop is no longer used; does nothing by default.
     */
    open fun shutdown() {}

    /**
     * Runs the next enqueued task, if any. Returns 0 when a task ran and [Long.MAX_VALUE] otherwise.
     */
    open fun processNextEventTime(): Long {
        return if (runNextTask()) 0L else Long.MAX_VALUE
    }

    companion object {
        /**
         * Amount by which an unconfined use changes the use count.
         */
        private const val UNCONFINED_TASK = 0x1_0000_0000L

        const val NONE = 0
    }
}
