package unnamed

class EditFavoriteLocationSuspend(
    val interactor: FavoriteLocationsInteractor,
    val locationId: String,
    val request: FavoriteType,
    val name: String,
    val address: String,
    val position: LocationInput.Coordinates?,
) {
    /**
     * Sends every field in one update call; position may be null.
     */
    suspend operator fun invoke() = interactor.apiService.updateFavoriteLocation(locationId, EditFavoriteLocationBody(request, name, address, position)).raw
}
