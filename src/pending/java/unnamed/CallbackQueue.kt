/*
 * Hands all queued items to a CallbackInvoker at most once per instance.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class CallbackQueue<T : Any>(
  private val callbackInvoker: CallbackInvoker<T>
) {
  private val lock = ReentrantLock()
  private var drained = false
  private val pending = mutableListOf<T>()

  private val isDrainedCheck: (() -> Boolean)? = null

  fun drainCallbacks(): Boolean {
    // Unlocked early exit; the check repeats under the lock so only one caller can drain.
    if (drained) return false

    val target = lock.withLock {
      if (drained) return false
      drained = true
      // Items are copied and cleared under the lock, then invoked outside it, so callbacks never
      // run while the lock is held.
      pending.toList().also { pending.clear() }
    }

    for (item in target) {
      callbackInvoker.invoke(item)
    }
    return true
  }
}
