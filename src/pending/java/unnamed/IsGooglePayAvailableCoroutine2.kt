/*
 * Suspends until the client's ready-to-pay task completes, then returns its result or throws its
 * failure.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await

suspend fun AddCardAddCardGooglePayInteractor.isGooglePayAvailable() =
    coroutineScope {
        client.isReadyToPayRequest()
            .await()
    }
