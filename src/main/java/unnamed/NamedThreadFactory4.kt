/*
 * Names each thread from a prefix picked by useWmPrefix and an atomic per-factory counter. The
 * first call yields, for example, "WM.task-1", and concurrent calls still get distinct numbers.
 */
package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory4(private val useWmPrefix: Boolean) : ThreadFactory {
  private val threadCount: AtomicInteger = AtomicInteger(0)

  override fun newThread(runnable: Runnable): Thread {
    return if (useWmPrefix) {
      Thread(runnable, "WM.task-" + threadCount.incrementAndGet())
    } else {
      Thread(runnable, "androidx.work-" + threadCount.incrementAndGet())
    }
  }
}
