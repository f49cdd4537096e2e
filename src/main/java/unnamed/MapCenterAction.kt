package unnamed

/**
 * Written from its callers (LocationUpdateReducer, CommonHelpers2.reduce): no file of the first
 * commit holds it. The map center the app falls back to when no location is known.
 */
sealed class MapCenterAction : Action {
    data class FavoriteLocationUpdated(val location: GeoPoint) : MapCenterAction()
}
