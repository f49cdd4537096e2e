package unnamed

// Written from its callers: Action4.SiteSelector (its context), SiteSelectorSheet and
// LocationPickerActionHandler; ForRoutePoint from LocationPickerMiddleware (SiteSelectorArgs.ForRoutePoint) and
// LocationPickerEffectHandler.
/**
 * What the site selector was opened for.
 */
sealed interface RideCatalogState {
    /** What a site picked in the selector sends (the first commit's SitePicker action factories). */
    fun onSiteSelected(site: Place.Site): Action

    /** Opened from the favourite picker, for a site found as searchType says. */
    data class FavoriteCatalogState(val searchType: SearchType) : RideCatalogState {
        /** The favourite picker takes the site (BranchFunction case 11). */
        override fun onSiteSelected(site: Place.Site): Action = LocationSelection.SelectFromSiteSelector(site, searchType)
    }

    /** Opened for a route point of a ride's catalog, for a site found as searchType says. */
    data class ForRoutePoint(
        val rideContext: RideContext,
        val routePointType: CatalogSession,
        val searchType: SearchType,
        val fromNearbyLocation: Boolean,
        val fromSearchInput: Boolean,
    ) : RideCatalogState {
        /** The route point takes the site (DispatchFunction4 case 15). */
        override fun onSiteSelected(site: Place.Site): Action =
            RoutePoint.FromSiteSelectorBottomSheet(rideContext, routePointType, site, searchType)
    }
}
