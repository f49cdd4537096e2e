/*
 * Abstract task loop where subclasses supply the thread; scheduling defaults to FallbackExecutor.
 */
package unnamed

abstract class BaseBackgroundService : TaskLoop() {

    abstract fun createThread(): Thread

    open fun scheduleAt(time: Long, task: TimedTaskLoop.DelayedTask) {
        FallbackExecutor.instance.schedule(time, task)
    }
}
