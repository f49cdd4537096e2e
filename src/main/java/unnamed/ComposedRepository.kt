/*
 * Runs the payment service's readiness check in the given scope and reports the outcome through
 * the event callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class ComposedRepository(
    private val coroutineScope: CoroutineScope,
    private val googlePayService: GooglePayService,
) : EventListener2 {
    override fun onEvent(event: (kotlin.Result<Boolean>) -> Unit) {
        coroutineScope.launchCatching(event) {
            // await suspends until the task completes and throws if the task fails.
            googlePayService.checkReadiness().await()
        }
    }
}
