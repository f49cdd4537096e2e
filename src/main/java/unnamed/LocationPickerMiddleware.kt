/*
 * Turns location picks for one ride context into the catalog actions that finish a pick.
 * isRelevant is the entry point: it sends cluster-zone actions to onClusterZonesAction, drops
 * picks from other ride contexts, and passes each RoutePoint kind down its own path, returning
 * false wherever it returns. Paths that look a place up wrap the asynchronous call in
 * StartResolveLocation and EndResolveLocation. A result that carries zones goes through
 * pickSnappingSite, which may open airport pickup, a map pick, the cluster zones sheet or a
 * handler. A result without zones goes through pickLocationForSite or a fallback, and these end in
 * resolvePickedSite, showPickedLocation, a site selector or the house picker.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HousePickerException
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HouseRefiner
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction.OpenAirportPickup
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointAction
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.architecture.screens.home.ride.catalog.findSelectedRoutePoint
import com.ixratia.commons.remote.errors.toError
import com.ixratia.wheely.R

/*
 * LocationPickerAction is RoutePoint (the same picks, the first commit's ClickActionListener2 sends
 * RoutePoint.FromTransitHubsBottomSheet), ScreenComponent's navigator and place are its routePointType and location,
 * a pick's origin/analyticsSession are its siteTarget/house, CatalogCommand is CatalogAction, CatalogAction.LocationFound
 * is CatalogEvent's and CatalogAction.RequestPickOnMap is CatalogEvent's, LocationFoundWithoutCatalog is
 * CatalogEvent.LocationFoundWithOutCatalog, ErrorReporter.report is Logger.error, the catalog's
 * catalogContext.timestamp is its zonesFiltrationTime, getCompletedState is getTrackingState, SnappingMode is StopType,
 * sitePicker.resolveSite is resolveLocation (a reference and the search session) and resolveLocation(position,
 * cameFrom) is reverseLocation, a site's resolvedPosition() is its position. The lost handlers are written inline
 * where they are passed: RouteStateHandler and FromFavoriteHandler finish a zoned pick as the first commit's
 * SiteTargetHandler does; FavoriteFallbackHandler picks the favourite as it is, as CatalogSelectionTask does the
 * previous place; ResolvedLocationHandler, SiteAddressHandler and HouseRefinedHandler end the resolve and snap a
 * result with zones (pickSnappingSite), else take it as found (as the favourite picker's LocationPickerActionHandler
 * does its own); a failed lookup shows its error.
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
            // The block runs only when the catalog has a selected route point of the same type as
            // the screen's routePointType. For example, a drop-off pick made while the pickup
            // point is selected is dropped here without any action.
            val routePoint = state.findSelectedRoutePoint()?.takeIf {
                it.type == screen.routePointType
            } ?: return
            block(routePoint.type, screen.location)
        }
    }

    override fun isRelevant(action: Action, state: ReduxState): Boolean {
        // Cluster zone actions are matched against the open bottom sheet, not against an action
        // context, so they are handled before the RoutePoint cast and the context check.
        if (action is ClusterZonesAction) {
            onClusterZonesAction(action, state as AppState)
            return false
        }
        val pickerAction = action as RoutePoint
        val appState = state as AppState

        // A pick for another ride context is left for that context's middleware, and nothing is
        // dispatched from here.
        pickerAction.context == rideContext || return false

        // With no catalog for this ride, a search result is ignored. With a catalog, it still
        // reaches SearchRequestHandler only when the selected route point matches its type.
        if (pickerAction is RoutePoint.FromSearchResult) {
            val catalog = appState.getRideCatalog(rideContext)
            if (catalog != null) {
                invokeWithSelectedRoute(catalog, pickerAction, SearchRequestHandler(catalog, this, pickerAction))
            }
            return false
        }

        if (pickerAction is RoutePoint.FromSiteSelectorBottomSheet) {
            if (appState.getRideCatalog(rideContext) != null) {
                val rideCatalog = appState.getRideCatalog(rideContext)
                if (rideCatalog != null) {
                    val locationType = pickerAction.analyticsLocationType
                    invokeWithSelectedRoute(rideCatalog, pickerAction, LocationTypeHandler(this, rideCatalog, locationType, "bottom_sheet_site_selector"))
                }
                return false
            }

            // Without a catalog, only a pickup with a known site can be found, through
            // LocationFoundWithOutCatalog. Any other combination is logged and the sheet is closed
            // so that it does not stay open.
            val site: Place.Site? = pickerAction.location
            val routePointType = pickerAction.routePointType
            val route: Action = if (routePointType == CatalogSession.PICKUP && site != null) {
                CatalogEvent.LocationFoundWithOutCatalog(rideContext, SearchOrigin.RegularOrigin(site))
            } else {
                Logger.error("Unable create LocationFoundWithOutCatalog action: routePointType=$routePointType, site=$site")
                UiAction.CloseBottomSheet
            }
            invokeReceive(route)
            return false
        }

        // Airport picks take the same catalog path as selector picks, tagged SearchType.Airport
        // with the "catalog" source.
        if (pickerAction is RoutePoint.FromAirports) {
            val type = SearchType.Airport
            val rideCatalog = appState.getRideCatalog(rideContext)
            if (rideCatalog != null) {
                invokeWithSelectedRoute(rideCatalog, pickerAction, LocationTypeHandler(this, rideCatalog, type, "catalog"))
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

        // Map picks skip the reverse lookup: the picked site goes to resolvePickedSite, which
        // needs only the route point type and bookability.
        if (pickerAction is RoutePoint.FromMap) {
            val rideCatalog = appState.getRideCatalog(rideContext)
            if (rideCatalog != null) {
                val completedCatalog = appState.getTrackingState(rideContext)
                val location = pickerAction.routePointType
                val site = pickerAction.siteTarget
                // Once a tracking state exists, a pickup map pick is shown at once. That skips
                // both the selected route point match and the bookable check that
                // resolvePickedSite would make.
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


        // A previous place is looked up by its position against whichever route point is selected,
        // whatever type that point has. CatalogSelectionTask runs when the lookup fails or returns
        // no zones.
        if (pickerAction is RoutePoint.FromPrevious) {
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
                        rideCatalog.catalogContext.zonesFiltrationTime,
                        location,
                        // The first commit's RouteStateHandler (its case 1; header):
                        SiteTargetHandler(this, location),
                        CatalogSelectionTask(this, selectedRouteState, locationOrigin, location)
                    )
                }
            }
            return false
        }

        if (pickerAction is RoutePoint.FromHousePicker) {
            val rideCatalog = appState.getRideCatalog(rideContext)
            // The timestamp is null when there is no catalog, and the refine still proceeds.
            // pickSnappingSite then receives null for zone filtering.
            val timestamp = rideCatalog?.catalogContext?.zonesFiltrationTime
            val site = pickerAction.siteTarget
            val address = site.site.address
            // A site without an address cannot be refined, so the error is shown without calling
            // housePicker and without starting a resolve.
            if (address != null) {
                onReceive(CatalogAction.StartResolveLocation(rideContext, site.site))
                val position = site.site.position
                val routePointType = pickerAction.routePointType
                housePicker.refine(
                    address,
                    position,
                    pickerAction.house,
                ) { result ->
                    // The first commit's HouseRefinedHandler, inline (header):
                    onReceive(CatalogAction.EndResolveLocation(rideContext))
                    // A refined site with zones is snapped with airport opening allowed. Without
                    // zones, it is picked as a plain site tagged SearchRefine.
                    result.onSuccess { refined ->
                        val info = PickedLocationInfo("house_picker", routePointType, SearchType.SearchRefine)
                        val origin = SearchOrigin.RegularOrigin(refined.location)
                        val zones = refined.zones
                        if (!zones.isNullOrEmpty()) {
                            pickSnappingSite(zones, origin, timestamp, info, true, SiteTargetHandler(this, info))
                        } else {
                            pickLocationForSite(info.analyticsLocationType, routePointType, origin)
                        }
                    }
                    // HousePickerException failures map to their own messages in
                    // showHousePickerError. Any other throwable becomes a generic error result.
                    result.exceptionOrNull()?.let {
                        if (it is HousePickerException) showHousePickerError(it) else onReceive(errorResult(it.toError()))
                    }
                }
            } else {
                showHousePickerError(HousePickerException.SiteWithoutAddress)
            }
            return false
        }

        // A favourite is handled only while a route point is selected. Its favourite type sets the
        // analytics type, and OTHER is reported as the custom type "other".
        if (pickerAction is RoutePoint.LocationPickedFromFavorite) {
            val searchType: SearchType
            val catalog = appState.getRideCatalog(rideContext)
            val selectedRoutePoint = catalog?.findSelectedRoutePoint()
            if (selectedRoutePoint != null) {
                val site = pickerAction.siteTarget
                searchType = site.descendantFavorite.type.let {
                    when (it) {
                        FavoriteType.HOME -> SearchType.Home
                        FavoriteType.WORK -> SearchType.Work
                        FavoriteType.OTHER -> SearchType.CustomType("other")
                    }
                }
                val pickedInfo = PickedLocationInfo("catalog", selectedRoutePoint.type, searchType)
                // If the reverse lookup fails or finds no zones, the favourite is picked as it is
                // through pickLocationForSite, under the selected route point's type.
                locateSiteAddress(
                    site,
                    catalog?.catalogContext?.zonesFiltrationTime,
                    pickedInfo,
                    // The first commit's FromFavoriteHandler (header):
                    SiteTargetHandler(this, pickedInfo),
                    // The first commit's FavoriteFallbackHandler (header):
                    { pickLocationForSite(pickedInfo.analyticsLocationType, pickedInfo.routePointType, site) }
                )
            }
        }

        // Favourites fall through to here, so this branch returns false like the others.
        return false
    }

    /**
     * A bookable site is reported as found. Any other site is sent to the house picker with a
     * request tied to this ride and route point, and the picker's answer comes back as
     * FromHousePicker.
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

    /**
     * Looks up zones by the site's position. The caller chooses what happens next through the two
     * handlers.
     */
    fun locateSiteAddress(
        site: SearchOrigin,
        currentSiteTimestamp: TimeInstant?,
        pickedLocationInfo: PickedLocationInfo,
        onSuccessHandler: (SearchOrigin.ZonedOrigin) -> Unit,
        onFailHandler: () -> Unit,
    ) {
        onReceive(CatalogAction.StartResolveLocation(rideContext, site.site))
        sitePicker.reverseLocation(
            site.site.position,
            pickedLocationInfo.cameFrom,
        ) { result ->
            // The first commit's ResolvedLocationHandler, inline (header):
            onReceive(CatalogAction.EndResolveLocation(rideContext))
            // A failed lookup gives null zones here, so it takes the same path as a lookup with no
            // zones: onFailHandler.
            val zones = result.getOrNull()?.zones
            if (!zones.isNullOrEmpty()) {
                pickSnappingSite(zones, site, currentSiteTimestamp, pickedLocationInfo, true, onSuccessHandler)
            } else {
                onFailHandler()
            }
        }
    }

    /**
     * The cluster zones sheet of this ride (Action4.ClusterZonesSelector): a picked zone is picked as the site of its
     * snapping point nearest the zone's middle, as a site from a selector sheet is (resolved, then snapped); another
     * address reopens the search of the route point. The sheet closes either way.
     */
    private fun onClusterZonesAction(action: ClusterZonesAction, state: AppState) {
        // Acts only while the open sheet is the cluster zones selector of this ride. Any other
        // sheet or ride means the action is ignored.
        val sheet = state.bottomSheetState as? Action4.ClusterZonesSelector ?: return
        if (sheet.rideContext != rideContext) return
        val catalog = sheet.selectorContext as? LocationCatalog.PickupCatalog
        // When the sheet's selector context is not a PickupCatalog, the route point type defaults
        // to PICKUP.
        val routePointType = catalog?.routePointType ?: CatalogSession.PICKUP
        // The sheet closes before branching, so it also closes when a zone with no middle or no
        // snapping site ends the pick below.
        onReceive(UiAction.CloseBottomSheet)
        when (action) {
            is ClusterZonesAction.ZonePicked -> {
                val polygon = action.zone.polygon
                // The middle is the plain mean of the polygon's vertices. For example, (0,0),
                // (0,2), (2,2), (2,0) gives (1,1).
                val middle = if (polygon.isEmpty()) null else GeoPoint(polygon.sumOf { it.latitude } / polygon.size, polygon.sumOf { it.longitude } / polygon.size)
                val info = PickedLocationInfo("cluster_zones", routePointType, catalog?.analyticsLocationType ?: SearchType.Map)
                // The snapping site nearest the middle is searched with the route point's mode,
                // Pickup or Dropoff.
                val snapping = middle?.let { action.zone.findNearestSnappingSite(it, info.snappingMode) } ?: return
                onReceive(RoutePoint.FromSiteSelectorBottomSheet(rideContext, routePointType, snapping.site, info.analyticsLocationType))
            }
            ClusterZonesAction.ChooseAnotherAddress -> onReceive(RoutePointAction.RoutePointClicked(rideContext, routePointType))
        }
    }

    fun showPickedLocation(
        searchType: SearchType,
        site: CatalogSession,
        location: SearchOrigin,
    ) {
        // Emits the final found event with the route point type and the origin, which is either a
        // plain or a zoned origin.
        val locationFound = CatalogEvent.LocationFound(rideContext, site, location, searchType)
        invokeReceive(locationFound)
    }

    fun pickLocationForSite(
        analyticsSearchType: SearchType,
        site: CatalogSession,
        location: SearchOrigin,
    ) {
        // The order of checks matters: an airport pickup opens airport pickup even if the place
        // also has sub-locations.
        val place = location.site
        if (place.isAirport() && site == CatalogSession.PICKUP) {
            // The null third argument means no zoned origin is known on this path, unlike the
            // airport case in pickSnappingSite.
            onReceive(OpenAirportPickup(rideContext, place, null))
        } else if (place.hasLocations()) {
            val args = RideCatalogState.ForRoutePoint(
                rideContext,
                site,
                analyticsSearchType,
                false,
                false
            )
            onReceive(UiAction.ShowSiteSelector(args, place))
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
        // The first time-valid zone that contains the picked position, or null when no such zone
        // exists.
        val zoneOrNull = outZones.firstContainingPointOrNull(pickedSite.site.position)
        val snappingMode = pickedLocationInfo.snappingMode
        // The nest is null when no zone contains the point, and also when that zone gives no
        // nearest snapping site.
        val snappingNest = zoneOrNull?.let {
            zoneOrNull.findNearestSnappingSite(pickedSite.site.position, snappingMode)
        }
        // The origin keeps the picked site and tags it with the source in cameFrom. The snapped
        // site travels beside it as snappingNest.
        val location = SearchOrigin.ZonedOrigin(
            pickedSite.site,
            snappingNest,
            snappingMode,
            zones
        ).withCameFrom(pickedLocationInfo.cameFrom)

        val rideContext = rideContext
        val routePointType = pickedLocationInfo.routePointType

        // The airport check comes before any snapping. An airport pickup therefore opens airport
        // pickup with the zoned origin, even when a nest was found.
        if (shouldOpenAirport && routePointType == CatalogSession.PICKUP) {
            if (location.site.isAirport()) {
                val action = OpenAirportPickup(rideContext, location.site, location)
                onReceive(action)
                return
            }
        }
        // With no nest, the unsnapped zoned origin goes straight to the caller's handler.
        if (snappingNest == null) {
            onFinish.invoke(location)
            return
        }

        val cluster = snappingNest.cluster
        val pickedThrough = pickedLocationInfo.analyticsLocationType
        // Without a cluster, or with the pick inside the nest's zone, the zone's own snapping
        // points decide the outcome. For example, three points ask the user to pick on the map,
        // and one point is shown as found.
        if (cluster == null || pickedSite.isInZone(snappingNest)) {
            if (snappingNest.zone.snapping_points.size > 1) {
                val source = CatalogEvent.RequestPickOnMap(rideContext, location, routePointType)
                onReceive(source)
            } else {
                showPickedLocation(pickedThrough, routePointType, location)
            }
        } else {
            // Otherwise the pick belongs to a cluster, and the cluster zones sheet opens with the
            // full zone list. The zone chosen there comes back through onClusterZonesAction.
            val requiredCluster = snappingNest.cluster
            if (requiredCluster == null) throw IllegalArgumentException("Required value was null.")
            val pickupCatalog = LocationCatalog.PickupCatalog(zones, routePointType, pickedThrough)
            val action = UiAction.ShowClusterZonesSelector(rideContext, requiredCluster, pickupCatalog)
            onReceive(action)
        }
    }

    /**
     * Resolves a location reference instead of a position. The flag app decides whether
     * pickSnappingSite may open airport pickup.
     */
    fun locateSite(
        site: CatalogSession,
        location: Place.LocationReference,
        currentSiteTimestamp: TimeInstant,
        app: Boolean,
        analyticsSearchType: SearchType,
        locationCameFrom: String,
    ) {
        onReceive(CatalogAction.StartResolveLocation(rideContext, location))
        sitePicker.resolveLocation(
            location,
            locationCameFrom,
        ) { result ->
            // The first commit's SiteAddressHandler, inline (header):
            onReceive(CatalogAction.EndResolveLocation(rideContext))
            // The result is tagged with the "search" source. Zones lead to snapping and filtering
            // at currentSiteTimestamp; no zones lead to the plain-site path.
            result.onSuccess { resolved ->
                val info = PickedLocationInfo("search", site, analyticsSearchType)
                val origin = SearchOrigin.RegularOrigin(resolved.site)
                val zones = resolved.zones
                if (!zones.isNullOrEmpty()) {
                    pickSnappingSite(zones, origin, currentSiteTimestamp, info, app, SiteTargetHandler(this, info))
                } else {
                    pickLocationForSite(analyticsSearchType, site, origin)
                }
            }
            // A failed resolve dispatches a generic error result, and no pick follows.
            result.exceptionOrNull()?.let { onReceive(errorResult(it.toError())) }
        }
    }

    fun showHousePickerError(housePickerException: HousePickerException) {
        val siteHousePickerEx = housePickerException
        // Only SiteWithoutAddress is logged, because it points to a site that reached the house
        // picker without an address. HouseNotFound is shown as a specific message.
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
     * Carries a pick's source, route point type and analytics type through the resolve and snap
     * steps.
     */
    class PickedLocationInfo(
        val cameFrom: String,
        val routePointType: CatalogSession,
        val analyticsLocationType: SearchType,
    ) {
        /**
         * Only PICKUP snaps as a pickup. Every other route point type snaps as a drop-off.
         */
        val snappingMode: StopType = if (routePointType == CatalogSession.PICKUP) {
            StopType.Pickup
        } else {
            StopType.Dropoff
        }

        /**
         * Compares the three constructor values. snappingMode is left out because it follows from
         * routePointType.
         */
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
         * Mixes the same three fields that equals compares, so equal instances give equal hashes.
         */
        override fun hashCode(): Int =
            this.analyticsLocationType.hashCode() +
                    (this.routePointType.hashCode() + this.cameFrom.hashCode() * 31) * 31

        override fun toString(): String =
            "PickedLocationInfo(cameFrom=$cameFrom, routePointType=$routePointType, " +
                    "analyticsLocationType=$analyticsLocationType)"
    }
}
