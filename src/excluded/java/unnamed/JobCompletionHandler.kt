/*
 * Completion callback that mirrors a finished Deferred into a CallbackToFutureAdapter completer. A
 * CancellationException cancels the future, and any other cause fails it with that throwable. A
 * normal completion sets the future to the deferred's result.
 */
package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class JobCompletionHandler(
    val completer: CallbackToFutureAdapter.Completer<Any?>,
    val deferred: Deferred<Any?>
) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (cause is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(cause)
            }
        } else {
            // Throws if the job is still running or failed with an exception.
            completer.set(deferred.getCompleted())
        }
    }
}
