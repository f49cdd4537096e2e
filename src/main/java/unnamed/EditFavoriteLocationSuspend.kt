/*
 * Sends an update for one favorite location, bundling type, comment, name and position into the
 * request body, and returns the response's raw field.
 */
package unnamed

class EditFavoriteLocationSuspend(
    val interactor: FavoriteLocationsInteractor,
    val locationId: String,
    val type: FavoriteType,
    val comment: String?,
    val name: String?,
    val position: Place.GeoPoint?,
) {
    suspend operator fun invoke() = interactor.api.updateFavoriteLocation(locationId, EditFavoriteLocationBody(type, comment, name, position)).raw
}
