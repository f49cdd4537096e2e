package unnamed

// Written from its callers: Action4.SiteSelector (its context), SiteSelectorSheet and
// LocationPickerActionHandler; ForRoutePoint from LocationPickerMiddleware (SiteSelectorArgs.ForRoutePoint) and
// LocationPickerEffectHandler.
/**
 * What the site selector was opened for.
 */
sealed interface RideCatalogState {
    /** Opened from the favourite picker, for a site found as searchType says. */
    data class FavoriteCatalogState(val searchType: SearchType) : RideCatalogState

    /** Opened for a route point of a ride's catalog, for a site found as searchType says. */
    data class ForRoutePoint(
        val rideContext: RideContext,
        val routePointType: CatalogSession,
        val searchType: SearchType,
        val fromNearbyLocation: Boolean,
        val fromSearchInput: Boolean,
    ) : RideCatalogState
}
