package unnamed

import kotlinx.coroutines.withTimeoutOrNull

suspend fun isGooglePayAvailableCoroutine(paymentsClient: GooglePayInteractor): Boolean {
    // isAvailable runs before the timeout starts, so only waiting for its result is bounded.
    val isReadyToPayJson = paymentsClient.interactor.isAvailable()

    return withTimeoutOrNull(GooglePayInteractor.TIMEOUT_MILLIS) {
        GooglePayAvailabilityCheck(paymentsClient, isReadyToPayJson)
    } as? Boolean ?: false
}
