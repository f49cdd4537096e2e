package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PassengerV2FavoriteLocationInteractor.editFavoriteLocation(
    locationId: String,
    locationKey: String,
    sessionToken: String,
    clientId: String,
    location: Place.Coordinates,
    favoriteName: String,
    requestParams: FavoriteType
): String {
    // Public keys are fetched again on every call, before the request is encrypted.
    val publicKeys = api.fetchPublicKeys().pub_keys
    // Building and encrypting the request runs on the Default dispatcher, off the caller's
    // dispatcher.
    val encryptedRequest = withContext(Dispatchers.Default) {
        val rowLocation = FavoriteLocation(sessionToken, clientId, location)
        RequestEncryptor.toEncryptedRequest(rowLocation, publicKeys, favoriteName, requestParams)
    }

    val favoriteLocation = favoriteLocationsApi.updateFavoriteLocation(
        locationId = locationId,
        encryptedRequest = encryptedRequest
    ).favorite_location
    val key = keyStore.keyFor(locationKey)
    // The response is decrypted with the key stored for locationKey, and that result is returned.
    val encryptedLocation = PaymentKeyDecryptor.decrypt(favoriteLocation, key)
    return encryptedLocation
}
