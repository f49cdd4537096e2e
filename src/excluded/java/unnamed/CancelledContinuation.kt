/*
 * Records a continuation's cancellation as a HandledException, and a null cause becomes a
 * CancellationException naming the continuation. An int flag is changed atomically through the
 * updater.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class CancelledContinuation(
  d: CancellableContinuation<*>,
  cause: Throwable?,
  handled: Boolean
) : HandledException(
  cause ?: CancellationException("Continuation $d was cancelled normally"),
  handled
) {
  // Accessed only through RESUMED_UPDATER.
  @Volatile
  private var `_resumed$volatile` = 0

  companion object {
    /**
     * newUpdater finds the field reflectively by this exact name.
     */
    @JvmField val RESUMED_UPDATER: AtomicIntegerFieldUpdater<CancelledContinuation> =
      AtomicIntegerFieldUpdater.newUpdater(
        CancelledContinuation::class.java,
        "_resumed\$volatile"
      )
  }
}
