/*
 * Awaits the storage's Google Pay availability check and returns its result.
 */
package unnamed

suspend fun isGooglePayAvailable(interactor: PreloadInteractor) = interactor.storage.checkGooglePayAvailability().await()
