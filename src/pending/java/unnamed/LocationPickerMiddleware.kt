package unnamed

import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HousePickerException
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HouseRefiner
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogCommand
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.architecture.screens.home.ride.catalog.findSelectedRoutePoint
import com.ixratia.commons.remote.errors.toError
import com.ixratia.wheely.R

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
                it.type == screen.navigator
            } ?: return
            block(routePoint.type, screen.place)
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

        if (pickerAction is LocationPickerAction.FromSearchResult) {
            val catalog = appState.getRideCatalog(rideContext)
            if (catalog != null) {
                invokeWithSelectedRoute(catalog, pickerAction, SearchRequestHandler(catalog, this, pickerAction))
            }
            return false
        }

        if (pickerAction is LocationPickerAction.FromSiteSelectorBottomSheet) {
            // With a catalog, the selection goes through the selected route point. Without one,
            // only a pickup with a non-null site becomes LocationFoundWithoutCatalog. Anything
            // else is reported and the bottom sheet closes.
            if (appState.getRideCatalog(rideContext) != null) {
                val rideCatalog = appState.getRideCatalog(rideContext)
                if (rideCatalog != null) {
                    val locationType = pickerAction.analyticsLocationType
                    invokeWithSelectedRoute(rideCatalog, pickerAction, LocationTypeHandler(this, rideCatalog, locationType, "bottom_sheet_site_selector"))
                }
                return false
            }

            val site = pickerAction.location
            val routePointType = pickerAction.routePointType
            val route: Action = if (routePointType == CatalogSession.PICKUP && site != null) {
                CatalogAction.LocationFoundWithoutCatalog(rideContext, SearchOrigin.RegularOrigin(site))
            } else {
                ErrorReporter.report("Unable create LocationFoundWithOutCatalog action: routePointType=$routePointType, site=$site")
                UiAction.CloseBottomSheet
            }
            invokeReceive(route)
            return false
        }

        if (pickerAction is LocationPickerAction.FromAirports) {
            val type = SearchType.Airport
            val rideCatalog = appState.getRideCatalog(rideContext)
            if (rideCatalog != null) {
                invokeWithSelectedRoute(rideCatalog, pickerAction, LocationTypeHandler(this, rideCatalog, type, "catalog"))
            }
            return false
        }

        if (pickerAction is LocationPickerAction.FromTransitHubsBottomSheet) {
            val rideCatalog = appState.getRideCatalog(rideContext)
            if (rideCatalog != null) {
                invokeWithSelectedRoute(rideCatalog, pickerAction, TransitHubsHandler(pickerAction, rideCatalog, this))
            }
            return false
        }

        if (pickerAction is LocationPickerAction.FromMap) {
            val rideCatalog = appState.getRideCatalog(rideContext)
            if (rideCatalog != null) {
                val completedCatalog = appState.getCompletedState(rideContext)
                val location = pickerAction.routePointType
                val site = pickerAction.origin
                // Once a completed state exists, a pickup chosen on the map is shown directly
                // without resolving. Otherwise it resolves only if it matches the selected route
                // point's type.
                if (completedCatalog != null && location == CatalogSession.PICKUP) {
                    showPickedLocation(SearchType.Map, location, site)
                    return false
                }
                rideCatalog.findSelectedRoutePoint()?.takeIf { it.type == location }?.let { selected ->
                    resolvePickedSite(SearchType.Map, selected.type, site)
                }
            }
            return false
        }

        if (pickerAction is LocationPickerAction.FromPrevious) {
            val place = pickerAction.location
            val locationOrigin = SearchOrigin.RegularOrigin(place)
            val rideCatalog = appState.getRideCatalog(rideContext)
            if (rideCatalog != null) {
                rideCatalog.findSelectedRoutePoint()?.let { selectedRouteState: RoutePointState ->
                    val pickedThrough = SearchType.Recent
                    val routePointType = selectedRouteState.type
                    val location = PickedLocationInfo("catalog", routePointType, pickedThrough)
                    locateSiteAddress(
                        locationOrigin,
                        rideCatalog.catalogContext.timestamp,
                        location,
                        RouteStateHandler(this, selectedRouteState, location, 1),
                        CatalogSelectionTask(this, selectedRouteState, locationOrigin, location)
                    )
                }
            }
            return false
        }

        if (pickerAction is LocationPickerAction.FromHousePicker) {
            val rideCatalog = appState.getRideCatalog(rideContext)
            // The timestamp is null when there is no catalog, and refinement still runs.
            val timestamp = rideCatalog?.catalogContext?.timestamp
            val site = pickerAction.origin
            val address = site.site.address
            // Refinement needs an address. A site without one shows the SiteWithoutAddress error
            // instead.
            if (address != null) {
                onReceive(CatalogCommand.StartResolveLocation(rideContext, site.site))
                val position = site.resolvedPosition()
                val routePointType = pickerAction.routePointType
                housePicker.refine(
                    address,
                    position,
                    pickerAction.analyticsSession,
                    HouseRefinedHandler(this, routePointType, timestamp, 0)
                )
            } else {
                showHousePickerError(HousePickerException.SiteWithoutAddress)
            }
            return false
        }

        if (pickerAction is LocationPickerAction.LocationPickedFromFavorite) {
            val searchType: SearchType
            val catalog = appState.getRideCatalog(rideContext)
            val selectedRoutePoint = catalog?.findSelectedRoutePoint()
            // Without a selected route point, the favourite is dropped.
            if (selectedRoutePoint != null) {
                val site = pickerAction.origin
                // OTHER has no dedicated type, so it becomes CustomType("other").
                searchType = site.descendantFavorite.type.let {
                    when (it) {
                        FavoriteType.HOME -> SearchType.Home
                        FavoriteType.WORK -> SearchType.Work
                        FavoriteType.OTHER -> SearchType.CustomType("other")
                    }
                }
                val site2 = PickedLocationInfo("catalog", selectedRoutePoint.type, searchType)
                val catalog2 = appState.getRideCatalog(rideContext)

                locateSiteAddress(
                    site,
                    catalog2?.catalogContext?.timestamp,
                    site2,
                    FromFavoriteHandler(this, 0, site2),
                    FavoriteFallbackHandler(this, site, site2, 0)
                )
            }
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
        if (location.isBookable()) {
            showPickedLocation(searchHistory, site, location)
        } else {
            val routePointRequest = HouseContext.RoutePointRequest(rideContext, site)
            val action = UiAction.HousePicker(routePointRequest, location)
            onReceive(action)
        }
    }

    fun locateSiteAddress(
        site: SearchOrigin,
        currentSiteTimestamp: TimeInstant?,
        pickedLocationInfo: PickedLocationInfo,
        onSuccessHandler: (SearchOrigin.ZonedOrigin) -> Unit,
        onFailHandler: () -> Unit,
    ) {
        // StartResolveLocation is dispatched before resolution starts. ResolvedLocationHandler
        // then calls onSuccessHandler or onFailHandler.
        onReceive(CatalogCommand.StartResolveLocation(rideContext, site.site))
        sitePicker.resolveLocation(
            site.site.position,
            pickedLocationInfo.cameFrom,
            ResolvedLocationHandler(
                this,
                site,
                currentSiteTimestamp,
                pickedLocationInfo,
                onSuccessHandler,
                onFailHandler
            )
        )
    }

    fun showPickedLocation(
        searchType: SearchType,
        site: CatalogSession,
        location: SearchOrigin,
    ) {
        val locationFound = CatalogAction.LocationFound(rideContext, site, location, searchType)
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
            onReceive(CatalogCommand.OpenAirportPickup(rideContext, place, null))
        } else if (place.hasLocations()) {
            val args2 = SiteSelectorArgs.ForRoutePoint(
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

    fun pickSnappingSite(
        zones: List<Zone>,
        pickedSite: SearchOrigin,
        site: TimeInstant?,
        pickedLocationInfo: PickedLocationInfo,
        shouldOpenAirport: Boolean,
        onFinish: (SearchOrigin.ZonedOrigin) -> Unit,
    ) {
        // Only zones valid at the timestamp are searched, but ZonedOrigin and PickupCatalog receive the
        // full, unfiltered list.
        val outZones = zones.filterTimeSensitiveZones(site)
        val zoneOrNull = outZones.firstContainingPointOrNull(pickedSite.site.position)
        val snappingMode = pickedLocationInfo.snappingMode
        // A snapping site exists only when the picked point lies inside one of the filtered zones.
        val snappingNest = zoneOrNull?.let {
            zoneOrNull.findNearestSnappingSite(pickedSite.site.position, snappingMode)
        }
        val location = SearchOrigin.ZonedOrigin(
            pickedSite.site,
            snappingNest,
            snappingMode,
            zones
        ).withCameFrom(pickedLocationInfo.cameFrom)

        val rideContext = rideContext
        val routePointType = pickedLocationInfo.routePointType

        // The airport check comes before snapping, so an airport pickup never reaches onFinish.
        if (shouldOpenAirport && routePointType == CatalogSession.PICKUP) {
            if (location.site.isAirport()) {
                val action = CatalogCommand.OpenAirportPickup(rideContext, location.site, location)
                onReceive(action)
                return
            }
        }
        // No snapping site means the location is finished as picked.
        if (snappingNest == null) {
            onFinish.invoke(location)
            return
        }

        val cluster = snappingNest.cluster
        val pickedThrough = pickedLocationInfo.analyticsLocationType
        // With no cluster, or with the point already in the nest's zone: more than one snapping
        // point asks the user to pick on the map, and one or none shows the location directly.
        // Otherwise the cluster's zones are offered.
        if (cluster == null || pickedSite.isInZone(snappingNest)) {
            if (snappingNest.zone.snapping_points.size > 1) {
                val source = CatalogAction.RequestPickOnMap(rideContext, routePointType, location)
                onReceive(source)
            } else {
                showPickedLocation(pickedThrough, routePointType, location)
            }
        } else {
            val requiredCluster = snappingNest.cluster
            if (requiredCluster == null) throw IllegalArgumentException("Required value was null.")
            val location2 = LocationCatalog.PickupCatalog(zones, routePointType, pickedThrough)
            val action = UiAction.ShowClusterZonesSelector(rideContext, requiredCluster, location2)
            onReceive(action)
        }
    }

    fun locateSite(
        site: CatalogSession,
        location: Place.LocationReference,
        currentSiteTimestamp: TimeInstant,
        app: Boolean,
        analyticsSearchType: SearchType,
        locationCameFrom: String,
    ) {
        onReceive(CatalogCommand.StartResolveLocation(rideContext, location))
        sitePicker.resolveSite(
            location,
            locationCameFrom,
            SiteAddressHandler(
                this,
                site,
                analyticsSearchType,
                currentSiteTimestamp,
                app
            )
        )
    }

    /**
     * HouseNotFound shows a specific message. SiteWithoutAddress is logged and shows a generic
     * message. Anything else goes through toError.
     */
    fun showHousePickerError(housePickerException: HousePickerException) {
        val siteHousePickerEx = housePickerException
        val action = when {
            siteHousePickerEx is HousePickerException.HouseNotFound ->
                ShowMessage(UiMessage(resourceText(R.string.error_search_house_not_found)))

            siteHousePickerEx is HousePickerException.SiteWithoutAddress -> {
                IssueLogger.log(siteHousePickerEx)
                ShowMessage(UiMessage(resourceText(R.string.error_common_message_unknown)))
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
        /**
         * PICKUP maps to Pickup, and every other route point type maps to Dropoff.
         */
        val snappingMode: SnappingMode = if (routePointType == CatalogSession.PICKUP) {
            SnappingMode.Pickup
        } else {
            SnappingMode.Dropoff
        }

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
