package unnamed

class AddFavoriteLocationSuspend(
    private val interactor: FavoriteLocationsHandler,
    private val repository: FavoriteType,
    private val address: String,
    private val label: String,
    private val location: Places.GeoPoint
) {
    /**
     * Sends the four fields in a single request body and returns the call's raw response.
     */
    suspend fun invoke() = interactor.api.addFavoriteLocation(
        AddFavoriteLocationBody(repository, address, label, location)
    ).raw
}
