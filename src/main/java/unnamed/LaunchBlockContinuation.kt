/*
 * Runs block in the receiver scope and hands onResult either Result.success with its value or
 * Result.failure with any throwable other than cancellation.
 */
package unnamed

import kotlin.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

public suspend fun <T> CoroutineScope.launchBlock(onResult: (Result<T>) -> Unit, block: suspend CoroutineScope.() -> T) {
    try {
        onResult(Result.success(block()))
    } catch (e: CancellationException) {
        // Cancellation ends the block without reporting a result.
    } catch (t: Throwable) {
        onResult(Result.failure(t))
    }
}
