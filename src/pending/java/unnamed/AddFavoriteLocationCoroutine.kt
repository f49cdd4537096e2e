package unnamed

class AddFavoriteLocationCoroutine(
    private val interactor: PassengerV2FavoriteLocationInteractor,
    private val locationKey: String,
    private val locationName: String,
    private val userToken: String,
    private val location: GeoPoint,
    private val description: String,
    private val requestOptions: RequestContext
) {

    suspend fun run(): RideBriefing {
        // Keys are fetched on the caller's dispatcher; only building the encrypted request moves
        // to the background dispatcher.
        val pubKeys = interactor.api.fetchPublicKeys().pub_keys
        val request = withContext(AppDispatchers.background) {
            val payload = RequestPayload(locationName, userToken, location)
            payload.toEncryptedRequest(pubKeys, description, requestOptions)
        }
        // The response is decrypted with the key stored under locationKey, not the fetched public
        // keys.
        return interactor.repository.addFavoriteLocation(request)
            .favorite_location
            .decrypt(interactor.keyHolder.getKey(locationKey))
    }

}
