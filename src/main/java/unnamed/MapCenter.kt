package unnamed

/**
 * Asks to move the map's fallback center: to a place (LogoutMiddleware, with the current or the
 * initial center), or to the default city of a country (LocationUpdateReducer takes it only while
 * no fallback location is stored). LocationUpdateReducer, which handles both (it names the type
 * Destination, the name of another type in the build), stores the position and dispatches
 * MapCenterAction.FavoriteLocationUpdated.
 * Written from its callers (LocationUpdateReducer, LogoutMiddleware): no file of the first commit
 * holds it.
 */
sealed class MapCenter : Action {
    data class ByPlace(val place: GeoPoint) : MapCenter()

    data class ByCountry(val country: Country2) : MapCenter()
}
