/*
 * Holds pending callback requests and either cancels or resumes every stored continuation.
 */
package unnamed

import java.util.concurrent.CancellationException

class RequestRegistry {
  @JvmField
  val requests = GrowableVector(arrayOfNulls<CallbackRegistrar.Request>(16))

  fun cancelAll(e: CancellationException) {
    val vector = requests
    val count = vector.size
    // Snapshot the continuations before cancelling any of them.
    val continuations = Array(count) { index -> (vector.content[index] as CallbackRegistrar.Request).continuation }
    for (continuation in continuations) {
      continuation.cancel(e)
    }
    // Nothing here removes entries, so this check passes only if cancelling the continuations
    // emptied the vector; otherwise it throws IllegalStateException.
    check(vector.isEmpty()) { "uncancelled requests present" }
  }

  fun resumeAll() {
    val vector = requests
    for (index in 0 until vector.size) {
      (vector.content[index] as CallbackRegistrar.Request).continuation.resumeWith(Result.success(Unit))
    }
    // resumeAll clears the vector itself after resuming, unlike cancelAll.
    vector.clear()
  }
}
