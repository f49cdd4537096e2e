// Written from its callers: SendBirdInteractor. No file of the first commit holds these names.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.Result

/**
 * Runs block in this scope and hands its result or failure to callback; with a slot, only while the
 * slot's last job has ended (see launchWithStrategy).
 */
fun <T> CoroutineScope.launchCatching(
    callback: ((Result<T>) -> Unit)?,
    slot: JobSlot? = null,
    block: suspend CoroutineScope.() -> T,
) {
    if (slot != null) launchWithStrategy(callback, slot, block) else launchReporting(callback, block)
}

/**
 * Collects this flow in scope (with a slot, only while the slot's last job has ended), handing each value
 * and the error that ends it to callback (LaunchInCollector's contract).
 */
fun <T> Flow<T>.collectCatching(
    scope: CoroutineScope,
    callback: (Result<T>) -> Unit,
    slot: JobSlot? = null,
) {
    val start = {
        scope.launch {
            val results = this@collectCatching
            try {
                results.collect { callback(Result.success(it)) }
            } catch (cancelled: kotlin.coroutines.cancellation.CancellationException) {
                throw cancelled
            } catch (failure: Throwable) {
                callback(Result.failure(failure))
            }
        }
    }
    if (slot != null) slot.startIfIdle(start) else start()
}
