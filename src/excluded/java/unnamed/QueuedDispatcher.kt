package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatcher that runs tasks through a [DrainQueue]: while the queue cannot run and the main
 * dispatcher does not need to dispatch, tasks are enqueued directly.
 */
public class QueuedDispatcher : CoroutineDispatcher() {

  @JvmField
  val dispatchQueue = DrainQueue()

  override fun dispatch(
    context: CoroutineContext,
    block: Runnable,
  ) {
    val drainQueue = dispatchQueue
    val mainDispatcher = Dispatchers.Main.immediate
    // Work goes through the main dispatcher when main needs dispatching, when the queue is already
    // draining, or when it is disabled. Otherwise the work is queued and drained here.
    if (mainDispatcher.isDispatchNeeded(context) || drainQueue.draining || !drainQueue.enabled) {
      mainDispatcher.dispatch(context, DispatchTask2(drainQueue, 3, block))
    } else if (!drainQueue.queue.offer(block)) {
      // offer returns false when the queue is full.
      throw IllegalStateException("cannot enqueue any more runnables")
    } else {
      drainQueue.drain()
    }
  }

  override fun isDispatchNeeded(context: CoroutineContext): Boolean {
    if (Dispatchers.Main.immediate.isDispatchNeeded(context)) {
      return true
    }
    val drainQueue = dispatchQueue
    // Returns false while draining or disabled, so coroutines then resume in place without
    // dispatch.
    return !(drainQueue.draining || !drainQueue.enabled)
  }
}
