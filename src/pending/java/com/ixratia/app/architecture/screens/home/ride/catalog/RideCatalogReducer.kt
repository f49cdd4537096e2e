package com.ixratia.app.architecture.screens.home.ride.catalog

import kotlinx.coroutines.launch
import unnamed.Action
import unnamed.Analytics
import unnamed.AnalyticsDestination
import unnamed.AnalyticsEvent
import unnamed.AppState
import unnamed.CatalogSession
import unnamed.CatalogSiteTargets
import unnamed.CoverageManager
import unnamed.FeatureToggle
import unnamed.PointSearchingType
import unnamed.ReduxComponent
import unnamed.ResultSource
import unnamed.RideContext
import unnamed.RouteCatalogState
import unnamed.ScreenAction
import unnamed.ScreenShown
import unnamed.SearchOrigin
import unnamed.SiteFormatter
import unnamed.SiteLoadState
import unnamed.SiteState
import unnamed.StopType
import unnamed.TransitHubsAction
import unnamed.distanceBetween
import unnamed.findNearestSnappingSite
import unnamed.getCatalogScreen
import unnamed.getFeature
import unnamed.getRideCatalog
import unnamed.getRidePoint
import unnamed.getRideStateAsActive
import unnamed.getRideStateAsHistory
import unnamed.logError
import unnamed.mapToCoordinates
import unnamed.position
import unnamed.setRoutePoint
import unnamed.toAnalyticsValues
import unnamed.toCatalogSiteTargets
import unnamed.withoutNullValues

/**
 * Handles catalog actions that belong to the ride of [rideContext].
 */
class RideCatalogReducer(
    private val rideContext: RideContext,
    private val coverageManager: CoverageManager,
    private val siteFormatter: SiteFormatter,
) : ReduxComponent<ScreenAction, AppState>() {

    override fun isRelevant(action: ScreenAction, state: AppState): Boolean {
        return when {
            // On screen show with a ride point, an open catalog without a pick location is closed,
            // keeping the route's map markers.
            action is ScreenShown && getRidePoint(state, rideContext) != null -> {
                val ridePointForm = getRideCatalog(state, rideContext)
                if (ridePointForm != null && ridePointForm.pickLocation == null) {
                    val mapMarkers = ridePointForm.catalogRoute.toCatalogSiteTargets()
                    openLocationOrRoute(RouteCatalogState.Closed(rideContext, mapMarkers))
                    true
                } else {
                    false
                }
            }

            // Only actions for this reducer's ride are handled.
            action.context == rideContext -> when (action) {
                is CatalogEvent.LocationFound -> {
                    getRideCatalog(state, rideContext)?.let { catalogState ->
                        val catalogRoute = catalogState.catalogRoute
                        val previousRoutePoints = catalogRoute.routePoints
                        val type = action.type
                        // Route points are indexed by type ordinal. The slot's previous search
                        // state is kept, so the add or remove control does not change when its
                        // address is replaced.
                        val searchState: ResultSource = previousRoutePoints[type.ordinal]?.searchState ?: ResultSource.NONE
                        val newRoutePointState = createRoutePointState(
                            action.siteTarget,
                            type,
                            false,
                            siteFormatter,
                            searchState,
                        )
                        // The next point to focus is the first other point that has typed text or
                        // a site target. When none exists, the flow falls back to the map picker.
                        val nextRoutePointState = previousRoutePoints.firstOrNull {
                            it != null && it.type != type && (it.origin.isNotBlank() || RoutePointState.isSiteTargetSet(it))
                        }?.type
                        val newType = newRoutePointState.type
                        val mapMarkers = catalogRoute.setRoutePoint(newType) { newRoutePointState }.toCatalogSiteTargets()
                        // The next action depends on the catalog target and on whether another
                        // point is filled. A pickup change always reopens the map picker, except
                        // during an active ride.
                        val catalogRouteState: Action = when (catalogState.target) {
                            CatalogTarget.Pickup, is CatalogTarget.DeliveryConfirmation -> {
                                if (newType == CatalogSession.PICKUP) {
                                    CatalogRouteAction.OpenPickOnMap(rideContext, mapMarkers)
                                } else {
                                    if (nextRoutePointState != null) {
                                        CatalogRouteAction.RoutePointUpdate(
                                            rideContext,
                                            newRoutePointState,
                                            nextRoutePointState,
                                            mapMarkers
                                        )
                                    } else {
                                        CatalogRouteAction.OpenPickOnMap(rideContext, mapMarkers)
                                    }
                                }
                            }
                            is CatalogTarget.Confirmation -> {
                                // In confirmation, only an airport pick location sends a new
                                // pickup back to the map.
                                if (newType == CatalogSession.PICKUP && catalogState.pickLocation is PickLocationState.Airport) {
                                    CatalogRouteAction.OpenPickOnMap(rideContext, mapMarkers)
                                } else if (nextRoutePointState != null) {
                                    CatalogRouteAction.RoutePointUpdate(
                                        rideContext,
                                        newRoutePointState,
                                        nextRoutePointState,
                                        mapMarkers
                                    )
                                } else {
                                    CatalogRouteAction.OpenPickOnMap(rideContext, mapMarkers)
                                }
                            }
                            is CatalogTarget.ActiveRide -> {
                                // During an active ride the pickup cannot move, so a pickup result
                                // closes the catalog.
                                if (newType != CatalogSession.PICKUP && nextRoutePointState != null) {
                                    RouteCatalogState.UpdateJustCatalog(rideContext, newRoutePointState, nextRoutePointState)
                                } else {
                                    RouteCatalogState.Closed(rideContext, mapMarkers)
                                }
                            }
                        }
                        openLocationOrRoute(catalogRouteState)
                    }
                    // Reported as unhandled even after dispatching.
                    false
                }

                is CatalogEvent.LocationFoundWithoutCatalog -> {
                    val siteTarget = action.siteTarget
                    val catalogSiteTargets: CatalogSiteTargets? =
                        when (getTarget(state, rideContext, RoutePointFormContext.PickupRoutePoint)) {
                            null -> null
                            CatalogTarget.Pickup -> {
                                getRideStateAsHistory(state, rideContext)?.let { decorator ->
                                    val search = decorator.search
                                    CatalogSiteTargets(siteTarget, search?.origin, search?.stops)
                                }
                            }
                            is CatalogTarget.Confirmation -> {
                                getRideStateAsActive(state, rideContext)?.let { activeRide ->
                                    CatalogSiteTargets(siteTarget, activeRide.origin, activeRide.stops)
                                }
                            }
                            is CatalogTarget.ActiveRide, is CatalogTarget.DeliveryConfirmation -> null
                        }
                    if (catalogSiteTargets != null) {
                        openLocationOrRoute(CatalogRouteAction.OpenPickOnMap(rideContext, catalogSiteTargets))
                    } else {
                        logError("Unable to handle LocationFoundWithOutCatalog: siteTarget=$siteTarget, state=$state")
                    }
                    false
                }

                is RoutePointAction.RoutePointInputChanged -> {
                    // Only emptying the field counts as clearing. Partial edits do nothing here.
                    if (action.input.isEmpty()) {
                        clearAddress(action.type, state)
                    }
                    false
                }

                is RoutePointAction.ClearRoutePoint -> {
                    clearAddress(action.type, state)
                    false
                }

                is CatalogEvent.RemoveRoutePoint -> {
                    getCatalogScreen(state, rideContext)?.let { catalogRoute ->
                        val type = action.type
                        // If the removed point was enabled, its neighbour becomes selected.
                        // Otherwise the first enabled point does, so at least one point must be
                        // enabled or first throws.
                        val firstActiveRoutePointType = if (catalogRoute.routePoints[type.ordinal]?.isEnabled == true) {
                            type.neighbourType()
                        } else {
                            catalogRoute.routePoints.first { it != null && it.isEnabled }!!.type
                        }
                        val beforeRoutePoints = catalogRoute.routePoints.mapNotNull {
                            if (it?.type == type) null else it
                        }
                        // At least one point must remain after removal, or last throws.
                        val lastActiveRoutePointType = beforeRoutePoints.last().type
                        val catalogRoutePoints = beforeRoutePoints.map {
                            val selected = it.type == firstActiveRoutePointType
                            val enabled = it.isEnabled
                            // Enabled points other than the selected one are flagged when they
                            // already hold a site target. The selected and disabled points keep
                            // their current flag.
                            val invalid = if (enabled && !selected) {
                                it.isIndicatingError || RoutePointState.isSiteTargetSet(it)
                            } else {
                                it.isIndicatingError
                            }
                            when (it.type) {
                                // The tail of the shortened route carries ADD.
                                lastActiveRoutePointType -> it.copy(
                                    isIndicatingError = invalid,
                                    isSelected = selected,
                                    searchState = ResultSource.ADD,
                                )
                                else -> it.copy(isIndicatingError = invalid, isSelected = selected)
                            }
                        }
                        // Remaining points keep their order but take the type of their new slot,
                        // and unused slots become null. Removing POINT1 from PICKUP, POINT1,
                        // POINT2 leaves PICKUP, then the old POINT2 retyped as POINT1, then nulls
                        // up to POINT4.
                        val newRoutePoints = CatalogRouteState(CatalogSession.entries.mapIndexed { index, routePointType ->
                            when {
                                catalogRoutePoints.size > index -> {
                                    catalogRoutePoints[index].copy(type = routePointType)
                                }
                                else -> null
                            }
                        })
                        openLocationOrRoute(CatalogRouteAction.RoutePointRemoved(rideContext, newRoutePoints))
                    }
                    true
                }

                is CatalogEvent.RequestTransitHubsBottomSheet -> {
                    // Location falls back from the selected point to the pickup point, then the
                    // device location, then the map centre.
                    var location = state.mapCenter
                    val currentSite = getRideCatalog(state, rideContext)?.let { catalog ->
                        findSelectedRoutePoint(catalog)?.siteTarget?.position
                            ?: catalog.catalogRoute.pickupPoint?.siteTarget?.position
                    }
                    if (currentSite != null) {
                        location = currentSite
                    } else {
                        state.location.mapToCoordinates()?.let { location = it }
                    }
                    // reduce below throws on an empty sequence, so coverage must hold at least one
                    // country here.
                    val catalog = coverageManager.catalog
                    // Closest city of all covered countries to the current location
                    val site = catalog.asSequence()
                        .map { it.cities }
                        .reduce { cities, nextCities -> cities + nextCities }
                        .minByOrNull { distanceBetween(location, it.center) }
                    // The city is looked up again by name, so a name shared by several countries
                    // resolves to the first match.
                    site?.name
                        ?.let { recentCityName ->
                            val currentCity = catalog
                                .takeIf { it.isNotEmpty() && recentCityName.isNotBlank() }
                                ?.asSequence()
                                ?.flatMap { country -> country.cities.filter { it.name == recentCityName } }
                                ?.firstOrNull()
                            // Only "airport" and "railway_hub" yield hubs. Any other type goes
                            // straight to the other-cities list.
                            val currentCityTransitHubs = when (action.locationType) {
                                "airport" -> currentCity?.airports
                                "railway_hub" -> currentCity?.railway_hubs
                                else -> null
                            }?.toMutableList()
                            val type = action.pickingRoutPointType
                            // When the nearest city has no hubs of this type, the current-city
                            // step is skipped.
                            if (currentCityTransitHubs.isNullOrEmpty()) {
                                openLocationList(action.locationType, recentCityName, type)
                            } else {
                                openLocationOrRoute(
                                    TransitHubsAction.ShowCurrentCityTransitHubs(
                                        rideContext,
                                        action.locationType,
                                        recentCityName,
                                        currentCityTransitHubs,
                                        type,
                                        action.showOtherCities,
                                    )
                                )
                            }
                        }
                    true
                }

                is CatalogEvent.RequestOtherCitiesTransitHubs -> {
                    openLocationList(
                        action.locationType,
                        action.currentCity,
                        action.requestFor
                    )
                    true
                }

                is CatalogEvent.RequestPickOnMap -> {
                    val siteTarget = action.routePoint
                        ?: getRideCatalog(state, rideContext)
                            ?.let { catalog ->
                                findSelectedRoutePoint(catalog)?.siteTarget ?: catalog.catalogRoute.pickupPoint?.siteTarget
                            }
                    val pointSearchingType =
                        if (action.requestFor == CatalogSession.PICKUP) PointSearchingType.Pickup else PointSearchingType.Dropoff
                    // A zoned origin picked for the other side, such as a pickup zone reused for a
                    // drop-off, is snapped to the nearest site valid for the requested side.
                    val target = if (siteTarget is SearchOrigin.ZonedOrigin && siteTarget.pointSearchingType != pointSearchingType) {
                        val position = siteTarget.position
                        val snappingSite =
                            findNearestSnappingSite(siteTarget.site, position, pointSearchingType)
                        siteTarget.copy(
                            site = snappingSite,
                            pointSearchingType = pointSearchingType,
                        )
                    } else {
                        siteTarget
                    }
                    // Position falls back from the target to the device location, then to the map
                    // centre.
                    val position =
                        target?.position
                            ?: state.location.mapToCoordinates()
                            ?: state.mapCenter
                    // With no target, the map opens on an empty site state.
                    val siteState = if (target != null) SiteState(target, SiteLoadState.Loaded) else SiteState()
                    openLocationOrRoute(
                        CatalogAction.ShowPickOnMap(
                            rideContext,
                            position,
                            siteState,
                            action.requestFor,
                            null
                        )
                    )
                    true
                }

                is CatalogEvent.RequestPickOnMapForActiveRidePickup -> {
                    val ridePoint = getRidePoint(state, rideContext)
                    // Nothing opens unless the toggle is on and the ride point carries
                    // pickup_adjust, but the action is still reported as handled.
                    if (ridePoint != null &&
                        (getFeature("pickup_adjust") as FeatureToggle).isEnabled &&
                        ridePoint.pickup_adjust != null
                    ) {
                        val origin = SearchOrigin.RegularOrigin(ridePoint.pickup)
                        openLocationOrRoute(
                            CatalogAction.ShowPickOnMap(
                                rideContext,
                                origin.position,
                                SiteState(origin, SiteLoadState.Loaded),
                                CatalogSession.PICKUP,
                                ridePoint.pickup_adjust
                            )
                        )
                    }
                    true
                }

                is CatalogEvent.DragEnded -> {
                    getCatalogScreen(state, rideContext)?.let { catalog ->
                        val dropped = catalog.routePoints.find { it?.type == action.type }
                        if (dropped != null) {
                            val routePoint = dropped.copy(isSelected = true, isDragged = false)
                            val routePoints = catalog.routePoints
                            // A drop onto its own slot only selects the point and clears its drag
                            // flag, without reordering.
                            val newRoutePoints: Action = if (routePoint.type == action.newType) {
                                RoutePointAction.DragAndDropEndedWithOutSwap(
                                    rideContext,
                                    CatalogRouteState(routePoints.map { if (it?.type == routePoint.type) routePoint else it }),
                                )
                            } else {
                                val withOutDropped = routePoints.mapNotNull { if (it?.type == routePoint.type) null else it }
                                    .toMutableList()
                                // The dragged point is inserted at the slot of its new type, and
                                // every point is then retyped to match its position.
                                withOutDropped.add(action.newType.ordinal, routePoint)
                                // Index of the last occupied slot, taken before padding. Only that
                                // point can offer adding another stop.
                                val log4 = withOutDropped.lastIndex
                                val withNone = CatalogSession.entries.mapIndexed { index, routePointType ->
                                    when {
                                        withOutDropped.size > index -> withOutDropped[index].copy(type = routePointType)
                                        else -> null
                                    }
                                }
                                val noNRPs = withNone.mapIndexed { index, routePoint ->
                                    routePoint?.let {
                                        when {
                                            // The last point offers ADD unless it is the pickup
                                            // alone or already POINT4. Every other stop offers
                                            // REMOVE, and the pickup never does.
                                            index == log4 -> it.copy(
                                                searchState = if (it.type == CatalogSession.PICKUP) {
                                                    ResultSource.NONE
                                                } else {
                                                    if (it.type == CatalogSession.POINT4) {
                                                        ResultSource.NONE
                                                    } else {
                                                        ResultSource.ADD
                                                    }
                                                },
                                            )
                                            it.type == CatalogSession.PICKUP -> it.copy(searchState = ResultSource.NONE)
                                            else -> it.copy(searchState = ResultSource.REMOVE)
                                        }
                                    }
                                }
                                CatalogRouteAction.RoutePointsReordered(rideContext, CatalogRouteState(noNRPs))
                            }
                            openLocationOrRoute(newRoutePoints)
                        }
                    }
                    true
                }

                else -> false
            }

            else -> false
        }
    }

    /**
     * Collects the hubs of every other covered city. An unknown type gives an empty list that is
     * still shown, and an empty coverage catalog opens nothing.
     */
    fun openLocationList(locationType: String, recentCityName: String, routePointType: CatalogSession) {
        val otherCitiesTransitHubs = coverageManager.catalog
            .takeIf { it.isNotEmpty() }
            ?.asSequence()
            ?.flatMap { country ->
                country.cities
                    .filter { it.name != recentCityName }
                    .flatMap { city ->
                        when (locationType) {
                            "airport" -> city.airports
                            "railway_hub" -> city.railway_hubs
                            else -> null
                        }.orEmpty()
                    }
            }
            ?.toList()
            ?: return
        openLocationOrRoute(
            CatalogAction.OpenOtherCitiesTransitHubs(
                rideContext,
                locationType,
                otherCitiesTransitHubs,
                routePointType
            )
        )
    }

    fun clearAddress(ridePointType: CatalogSession, state: AppState) {
        // Only ordinals 0 to 4 map to an analytics stop type. Any other ordinal throws.
        val stopType = when (ridePointType.ordinal) {
            0 -> StopType.Pickup
            1 -> StopType.Point1
            2 -> StopType.Point2
            3 -> StopType.Point3
            4 -> StopType.Point4
            else -> throw NoWhenBranchMatchedException()
        }
        val properties = sequenceOf("type" to stopType)
            .withoutNullValues()
            .toAnalyticsValues()
            .toMap()
        val event = AnalyticsEvent(
            "Location Catalog - Address is Cleared",
            properties,
            listOf(AnalyticsDestination.SNOWPLOW)
        )
        // Tracking runs in the analytics scope and does not delay the state change.
        Analytics.scope.launch { Analytics.tracker.track(event) }
        // Clearing the pickup is only tracked and leaves the route unchanged.
        if (ridePointType == CatalogSession.PICKUP) return
        getCatalogScreen(state, rideContext)?.let { catalog ->
            val searchState = catalog.routePoints[ridePointType.ordinal]?.searchState ?: ResultSource.NONE
            val newRoutePoint = RoutePointState(
                type = ridePointType,
                origin = "",
                searchState = searchState,
            )
            val mapMarkers = catalog.setRoutePoint(ridePointType) { newRoutePoint }.toCatalogSiteTargets()
            openLocationOrRoute(CatalogRouteAction.AddressCleared(rideContext, mapMarkers))
        }
    }
}
