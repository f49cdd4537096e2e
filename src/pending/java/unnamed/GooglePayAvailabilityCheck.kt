package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun GooglePayAvailabilityCheck(paymentsClient: GooglePayInteractor, loadResult: LoadResult<Boolean>): Boolean {
    // Suspends until ResultCallbackHolder resumes the continuation. A second resume would throw
    // IllegalStateException.
    return suspendCancellableCoroutine { continuation ->
        loadResult.addListener(ResultCallbackHolder(2, continuation))
    }
}
