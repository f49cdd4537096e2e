/*
 * Adds a favorite location: fetches public keys, builds an encrypted request from the comment,
 * name and point, sends it, and decrypts the returned favorite.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddFavoriteLocationCoroutine(
    private val interactor: PassengerV2FavoriteLocationInteractor,
    private val userId: String,
    private val fingerprint: String,
    private val location: Place.GeoPoint,
    private val type: FavoriteType,
    private val comment: String?,
    private val name: String?,
) {

    suspend fun run(): BookingInfo {
        val pubKeys = interactor.api.fetchPublicKeys().pub_keys
        // Request building runs on the Default dispatcher, and run resumes in the caller's context
        // once it completes.
        val request = withContext(Dispatchers.Default) {
            val payload = FavoriteLocationData(comment, name, location)
            payload.toEncryptedRequest(pubKeys, fingerprint, type)
        }
        // The response is decrypted with the user's private key, not the fetched public keys.
        return interactor.repository.addFavoriteLocation(request)
            .favorite_location
            .decrypt(interactor.keyManager.privateKey(userId))
    }

}
