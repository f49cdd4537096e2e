package unnamed

/**
 * Written from its callers (CommonHelpers2.reduce, LocationUpdateReducer's dispatch): no file of
 * the first commit holds it. The map center the app falls back to follows each update.
 */
object FallbackLocationReducer : ActionReducer<MapCenterAction, GeoPoint> {
    override fun reduce(action: MapCenterAction, state: GeoPoint): GeoPoint =
        when (action) {
            is MapCenterAction.FavoriteLocationUpdated -> action.location
        }
}
