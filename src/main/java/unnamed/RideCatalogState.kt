package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent

// Written from its callers: Action4.SiteSelector (its context), SiteSelectorSheet and
// LocationPickerActionHandler; ForRoutePoint from LocationPickerMiddleware (SiteSelectorArgs.ForRoutePoint) and
// LocationPickerEffectHandler. showSelectAnother and searchMode (read by SiteSelectorSheet's "choose another address"
// row) are guesses: a route point's row shows for a site found near the pickup (fromNearbyLocation, as the pending
// RideDateBinder sets it), and sends CatalogRequested, the action the no-coverage dialog's "choose another address"
// sends and the one RideCatalogReducer tells apart while the selector shows (RideStatus.Terminal).
/**
 * What the site selector was opened for.
 */
sealed interface RideCatalogState {
    /** What a site picked in the selector sends (the first commit's SitePicker action factories). */
    fun onSiteSelected(site: Place.Site): Action

    /** Whether a "choose another address" row follows the sites. */
    val showSelectAnother: Boolean get() = false

    /** What the "choose another address" row sends; without it no row is added. */
    val searchMode: Action? get() = null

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

        override val showSelectAnother: Boolean get() = fromNearbyLocation

        /** The ride's catalog, opened for the point. */
        override val searchMode: Action?
            get() = CatalogRequested(
                rideContext,
                if (routePointType == CatalogSession.PICKUP) RoutePointsEvent.PickupRoutePoint else RoutePointsEvent.OtherRoutePoints()
            )
    }
}
