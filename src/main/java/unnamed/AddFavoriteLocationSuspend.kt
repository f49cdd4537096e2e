/*
 * Builds an AddFavoriteLocationBody from the five constructor values, sends it through the
 * interactor's api, and returns the response's raw field.
 */
package unnamed

class AddFavoriteLocationSuspend(
    private val interactor: FavoriteLocationsHandler,
    private val type: FavoriteType,
    private val comment: String?,
    private val name: String?,
    private val location: Place.GeoPoint
) {
    suspend fun invoke() = interactor.api.createFavoriteLocation(
        AddFavoriteLocationBody(type, comment, name, location)
    ).raw
}
