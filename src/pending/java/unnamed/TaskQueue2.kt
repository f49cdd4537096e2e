package unnamed

import java.util.ArrayList

/**
 * Schedules tasks in the attached [scope], if there is one.
 *
 * @param clock Optional clock source.
 * @param onTask Optional callback receiving an [IntCallback].
 */
class TaskQueue2(
  val clock: TimeSource? = null,
  val onTask: ((IntCallback) -> Unit)? = null
) {
  var scope: TaskScope? = null
  val queue = UserEngagementTracker()

  fun schedule(delayMs: Int, payload: Long): TaskHandle {
    val currentScope = scope
    return if (currentScope != null) {
      // The handle is also added to the scope's queue, so the scope keeps track of it.
      currentScope.Task(delayMs, payload, queue).also { handle ->
        currentScope.queue.add(handle)
      }
    } else {
      // Without a scope nothing is scheduled
      NoopTaskHandle
    }
  }

  inner class TaskBatch : IntCallback {
    val tasks = ArrayList<TaskHandle>()

    /**
     * Without a scope the selection is dropped; with a scope it is queued with the default packed
     * payload.
     */
    override fun onSelected(selector: Int) {
      scope?.let { scope ->
        tasks.add(scope.Task(selector, MapDefaults.defaultPacked, queue))
      }
    }
  }

  interface TaskHandle {
    fun cancel()
    fun complete()
  }
}
