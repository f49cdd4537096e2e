package unnamed

class DeleteFavoriteLocationCoroutine(
    private val interactor: FavoriteLocationInteractor,
    private val locationId: String
) : suspend (uZ) -> Unit {

    override suspend fun invoke(scope: uZ) {
        val response = interactor.repository.deleteFavoriteLocation(locationId)
        // The response is not returned. Callers only see completion or whatever checkResponse
        // throws.
        checkResponse(response)
    }
}
