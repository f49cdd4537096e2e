package unnamed

import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HousePickerException
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HouseRefiner
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction.OpenAirportPickup
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.architecture.screens.home.ride.catalog.findSelectedRoutePoint
import com.ixratia.commons.remote.errors.toError
import com.ixratia.wheely.R

/*
 * Its lines that name handlers no file holds (the site selector's, airports', map's, previous
 * place's, house picker's and favourite's picks, locateSiteAddress, pickSnappingSite, locateSite) wait in
 * LocationPickerMiddleware.2.kt. LocationPickerAction is RoutePoint (the same picks, the first commit's
 * ClickActionListener2 sends RoutePoint.FromTransitHubsBottomSheet), ScreenComponent's navigator and place are its
 * routePointType and location, CatalogCommand.OpenAirportPickup is CatalogAction's, CatalogAction.LocationFound is
 * CatalogEvent's.
 */

/**
 * Handles location picker actions for one rideContext as side effects. isRelevant always returns
 * false, so these actions are never passed on from here.
 */
class LocationPickerMiddleware(
    val rideContext: RideContext,
    val sitePicker: LocationResolveInteractor,
    val housePicker: HouseRefiner,
) : ReduxComponent<Action, ReduxState>() {

    companion object {
        @JvmStatic
        fun invokeWithSelectedRoute(
            state: CatalogState,
            screen: ScreenComponent,
            block: (CatalogSession, Place) -> Unit,
        ) {
            // The block runs only when the selected route point's type equals screen.navigator. If
            // there is no selected point or the types differ, nothing happens.
            val routePoint = state.findSelectedRoutePoint()?.takeIf {
                it.type == screen.routePointType
            } ?: return
            block(routePoint.type, screen.location)
        }
    }

    /**
     * The casts are unchecked, so any action that is not a RoutePoint, or state that is not
     * AppState, throws ClassCastException.
     */
    override fun isRelevant(action: Action, state: ReduxState): Boolean {
        val pickerAction = action as RoutePoint
        val appState = state as AppState

        // Actions for another ride context are ignored.
        pickerAction.context == rideContext || return false

        if (pickerAction is RoutePoint.FromSearchResult) {
            val catalog = appState.getRideCatalog(rideContext)
            if (catalog != null) {
                invokeWithSelectedRoute(catalog, pickerAction, SearchRequestHandler(catalog, this, pickerAction))
            }
            return false
        }

        if (pickerAction is RoutePoint.FromTransitHubsBottomSheet) {
            val rideCatalog = appState.getRideCatalog(rideContext)
            if (rideCatalog != null) {
                invokeWithSelectedRoute(rideCatalog, pickerAction, TransitHubsHandler(pickerAction, rideCatalog, this))
            }
            return false
        }

        return false
    }

    /**
     * Bookable locations are shown as picked. Other locations open the house picker for this route
     * point.
     */
    fun resolvePickedSite(
        searchHistory: SearchType,
        site: CatalogSession,
        location: SearchOrigin,
    ) {
        if (location.site.isBookable) {
            showPickedLocation(searchHistory, site, location)
        } else {
            val routePointRequest = HouseContext.RoutePointRequest(rideContext, site)
            val action = UiAction.HousePicker(routePointRequest, location)
            onReceive(action)
        }
    }

    fun showPickedLocation(
        searchType: SearchType,
        site: CatalogSession,
        location: SearchOrigin,
    ) {
        val locationFound = CatalogEvent.LocationFound(rideContext, site, location, searchType)
        invokeReceive(locationFound)
    }

    /**
     * Checks run in order: an airport pickup opens the airport flow, then a place with locations
     * opens the site selector, and only otherwise is the site resolved.
     */
    fun pickLocationForSite(
        analyticsSearchType: SearchType,
        site: CatalogSession,
        location: SearchOrigin,
    ) {
        val place = location.site
        if (place.isAirport() && site == CatalogSession.PICKUP) {
            onReceive(OpenAirportPickup(rideContext, place, null))
        } else if (place.hasLocations()) {
            val args2 = RideCatalogState.ForRoutePoint(
                rideContext,
                site,
                analyticsSearchType,
                false,
                false
            )
            onReceive(UiAction.ShowSiteSelector(args2, place))
        } else {
            resolvePickedSite(analyticsSearchType, site, location)
        }
    }

    /**
     * HouseNotFound shows a specific message. SiteWithoutAddress is logged and shows a generic
     * message. Anything else goes through toError.
     */
    fun showHousePickerError(housePickerException: HousePickerException) {
        val siteHousePickerEx = housePickerException
        val action = when {
            siteHousePickerEx is HousePickerException.HouseNotFound ->
                ShowMessage(UiMessage(MessageText.Resource(R.string.error_search_house_not_found)))

            siteHousePickerEx is HousePickerException.SiteWithoutAddress -> {
                Logger.error(siteHousePickerEx)
                ShowMessage(UiMessage(MessageText.Resource(R.string.error_common_message_unknown)))
            }

            else -> errorResult(siteHousePickerEx.toError())
        }
        onReceive(action)
    }

    /**
     * Equality covers the three constructor fields only. snappingMode is derived from
     * routePointType, so it adds nothing to equality.
     */
    class PickedLocationInfo(
        val cameFrom: String,
        val routePointType: CatalogSession,
        val analyticsLocationType: SearchType,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PickedLocationInfo) {
                return false
            }

            val nullableCameFrom = other
            if (this.cameFrom != nullableCameFrom.cameFrom) {
                return false
            }

            if (this.routePointType != nullableCameFrom.routePointType) {
                return false
            }

            if (this.analyticsLocationType != nullableCameFrom.analyticsLocationType) {
                return false
            }

            return true
        }

        /**
         * Computes (cameFrom*31 + routePointType)*31 + analyticsLocationType. For field hashes 1,
         * 2 and 3 this gives (31+2)*31+3 = 1026.
         */
        override fun hashCode(): Int =
            this.analyticsLocationType.hashCode() +
                    (this.routePointType.hashCode() + this.cameFrom.hashCode() * 31) * 31

        override fun toString(): String =
            "PickedLocationInfo(cameFrom=$cameFrom, routePointType=$routePointType, " +
                    "analyticsLocationType=$analyticsLocationType)"
    }
}
