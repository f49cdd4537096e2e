package unnamed

/**
 * Job for removing a favorite location.
 * @param interactor Favorite Locations Interactor.
 * @param locationId The ID of the location to be removed.
 */
internal class DeleteFavoriteLocationJob(
    val interactor: FavoriteLocationsInteractor,
    val locationId: String,
) {
    /**
     * Suspends until the service call returns; any exception it throws reaches the caller.
     */
    suspend fun run() {
        interactor.apiService.getFavoriteLocation(locationId)
    }
}
