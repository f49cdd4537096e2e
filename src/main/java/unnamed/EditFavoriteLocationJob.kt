package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches public keys, then encrypts the location data with them. Next it sends the update for
 * locationId and decrypts the returned favourite.
 */
suspend fun PassengerV2FavoriteLocationInteractor.editFavoriteLocation(
    locationId: String,
    userId: String,
    fingerprint: String,
    location: Place.GeoPoint,
    type: FavoriteType,
    comment: String?,
    name: String?,
): BookingInfo {
    val publicKeys = api.fetchPublicKeys().pub_keys
    // Encryption runs on Dispatchers.Default, off the caller's dispatcher.
    val encryptedRequest = withContext(Dispatchers.Default) {
        FavoriteLocationData(comment, name, location).toEncryptedRequest(publicKeys, fingerprint, type)
    }

    val favoriteLocation = repository.updateFavoriteLocation(
        id = locationId,
        request = encryptedRequest
    ).favorite_location
    // The response is decrypted with the user's private key, and that result is returned.
    return favoriteLocation.decrypt(keyManager.privateKey(userId))
}
