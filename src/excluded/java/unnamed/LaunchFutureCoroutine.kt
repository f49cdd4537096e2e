/*
 * Runs a suspend block in the given scope and settles the completer with its result, a
 * cancellation or the thrown error.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun <T> launchFutureCoroutine(
    completer: Callback3.Completer<T?>,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> T?,
) {
    try {
        completer.set(block(scope))
    } catch (e: CancellationException) {
        completer.cancel()
    } catch (e: Throwable) {
        completer.setException(e)
    }
}
