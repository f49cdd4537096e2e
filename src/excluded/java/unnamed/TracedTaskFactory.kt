/*
 * Registers with Callback3 a TracedTaskRunner that holds the block, tracer, label, executor and a
 * fresh Initial state, then returns a new handle.
 */
package unnamed

object TracedTaskFactory {
    fun createTracedTask(tracer: MiscHelpers, label: String, executor: TaskExecutor, block: () -> Unit): TracedTaskHandle {
        val state = StateHolder(TracedTaskState.Initial)
        Callback3.register(TracedTaskRunner(executor, tracer, label, block, state))
        return TracedTaskHandle()
    }
}
