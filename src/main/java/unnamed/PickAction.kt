/*
 * A sealed action with one case, PickOnMap, which carries the favorite-locations marker click it
 * starts from.
 */
package unnamed

sealed class PickAction {
    data class PickOnMap(
        val initialState: MapMarkerAction.FavoriteLocationsMarkerClick,
    ) : PickAction()
}
