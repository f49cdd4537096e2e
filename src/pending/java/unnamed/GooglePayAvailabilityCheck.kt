package unnamed

import kotlin.coroutines.suspendCoroutine

suspend fun GooglePayAvailabilityCheck(paymentsClient: GooglePayInteractor, loadResult: LoadResult<Boolean>): Boolean {
    // Suspends until ResultCallbackHolder resumes the continuation. A second resume would throw
    // IllegalStateException.
    return suspendCoroutine { continuation ->
        loadResult.addListener(ResultCallbackHolder(2, continuation))
    }
}
