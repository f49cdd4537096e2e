/*
 * Scoped coroutine that, when run as a Runnable, cancels itself with a
 * TimeoutCancellationException naming its timeMillis.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.TimeoutCancellationException

private class TimeoutCoroutine<U, in T : U>(
   @JvmField val timeMillis: Long,
   uCont: Continuation<U>
) : ScopedCoroutine<T>(uCont.context, uCont), Runnable {
   override fun run() {
      // The delay's diagnostics message is used when the context offers one; otherwise a default
      // message names the milliseconds.
      val diagnostics = context.delay as? DelayWithTimeoutDiagnostics
      val message = diagnostics?.timeoutMessage(timeMillis.toDuration(DurationUnit.MILLISECONDS))
         ?: "Timed out waiting for $timeMillis ms"
      cancelCoroutine(TimeoutCancellationException(
         message,
         @Suppress("LeakingThis")
         this
      ))
   }

   /**
    * Appends the timeout to the inherited name.
    */
   override fun nameString(): String =
      "${super.nameString()}(timeMillis=$timeMillis)"
}
