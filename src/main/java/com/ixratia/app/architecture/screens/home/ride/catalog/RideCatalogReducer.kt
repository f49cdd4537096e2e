/*
 * Reacts to one ride's location-catalog actions. isRelevant inspects each incoming action, reads
 * the current AppState and dispatches follow-up actions through onReceive. Those actions carry new
 * route points, map markers, transit-hub lists or a pick-on-map request. Route points live in a
 * list indexed by CatalogSession ordinal, so removals and drags rebuild that list and reassign
 * each point's type from its new position. openLocationList and clearAddress are helpers that also
 * dispatch through onReceive, and clearAddress sends an analytics event before changing the route.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import kotlinx.coroutines.launch
import unnamed.Action
import unnamed.AddRemoveState
import unnamed.Analytics
import unnamed.AnalyticsDestination
import unnamed.AnalyticsEvent
import unnamed.AppState
import unnamed.CatalogSession
import unnamed.CatalogSiteTargets
import unnamed.CoverageManager
import unnamed.FeatureToggles
import unnamed.LoadState2
import unnamed.SearchOrigin
import unnamed.SiteState
import unnamed.getTrackedOrder
import unnamed.Logger
import unnamed.ReduxComponent
import unnamed.RideContext
import unnamed.RouteCatalogState
import unnamed.ScreenContract
import unnamed.ScreenShown
import unnamed.SiteFormatter
import unnamed.StopType
import unnamed.UiAction
import unnamed.distanceBetween
import unnamed.findNearestSnappingSite
import unnamed.filterParams
import unnamed.getGeoPoint
import unnamed.getMapState
import unnamed.getRideCatalog
import unnamed.getRideStateAsActive
import unnamed.mapParams

// ScreenShown is written (ScreenShown.kt; the ride's screen sends it on each resume); openLocationOrRoute is onReceive. Joined: ScreenAction -> ScreenContract (the catalog's actions with
// their context), the catalog's catalogRoute/target/pickLocation -> routeState/catalogContext/modalState, a point's
// origin text -> text, RoutePointState.isSiteTargetSet(it) -> it.getSiteTarget() != null, its add/remove searchState
// (ResultSource) -> addRemoveState, the pending file's LocationFound.type -> routePointType and DragEnded.type -> oldType,
// isDragged -> isDragging, PickLocationState.Airport -> AirportPickup, CatalogRouteAction.OpenPickOnMap -> UpdateAndClose,
// RoutePointUpdate -> Update, AddressCleared -> RoutePointCleared, RoutePointsReordered ->
// RoutePointDragAndDropEndedWithSwap, TransitHubsAction.ShowCurrentCityTransitHubs ->
// UiAction.CatalogShowCurrentCityTransitHubs, getTarget(RoutePointFormContext) -> resolveCatalogTarget(RoutePointsEvent),
// getRideStateAsHistory -> getMapState (its search's origin/stops -> previousConfirmationState's selectedItem/items,
// as RideCatalogReducer reads them), the booking's origin -> dropoff, getCatalogScreen -> getRideCatalog's routeState,
// setRoutePoint -> updateRoutePoint, a SearchOrigin's position -> its site's, state.location.mapToCoordinates() -> currentLocation.getGeoPoint(),
// mapCenter -> fallbackLocation, the analytics' withoutNullValues/toAnalyticsValues/tracker.track ->
// filterParams/mapParams/send, StopType.Point1..4 -> Stop1..4, logError -> Logger.error, RemoveRoutePoint.type ->
// routePointType, getRidePoint -> getTrackedOrder, getFeature -> FeatureToggles.get (its FeatureFlag),
// CatalogAction.ShowPickOnMap -> OpenPickOnMap (the same fields), SiteLoadState.Loaded -> LoadState2.Done,
// RequestPickOnMap.routePoint -> initialSiteTarget, PointSearchingType -> StopType, catalogRoute.pickupPoint ->
// routeState.getPickupPoint(), the top-level findNearestSnappingSite(site, position, type) -> the zoned origin's
// zones.findNearestSnappingSite(position, type) and its copy(site = ..) -> copy(snappingSite = ..), its ResultSource.ADD -> AddRemoveState.ADD, RoutePointState.isSiteTargetSet(it) -> it.getSiteTarget() != null.

// Written from its caller, the RemoveRoutePoint branch (the point selected after a removal, "its neighbour"): the
// point before the removed one. A guess: the removed point is never the pickup, so the one before it always remains.
private fun CatalogSession.neighbourType(): CatalogSession = CatalogSession.entries[ordinal - 1]

/**
 * Handles catalog actions that belong to the ride of [rideContext].
 */
class RideCatalogReducer(
    private val rideContext: RideContext,
    private val coverageManager: CoverageManager,
    private val siteFormatter: SiteFormatter,
) : ReduxComponent<ScreenContract, AppState>() {

    /**
     * ScreenShown is checked before the context match, so it is handled whenever the ride has a
     * tracked order. Every other action is handled only when its context equals rideContext. The
     * result is true for a ScreenShown that closes the catalog and for the removal, transit-hub,
     * pick-on-map and drag branches. It is false for the location-found and clearing branches,
     * even when they have dispatched something.
     */
    override fun isRelevant(action: ScreenContract, state: AppState): Boolean {
        return when {
            action is ScreenShown && state.getTrackedOrder(rideContext) != null -> {
                val ridePointForm = state.getRideCatalog(rideContext)
                // The catalog is closed only when no modal is open; an open modal or a missing
                // catalog makes this branch return false without dispatching.
                if (ridePointForm != null && ridePointForm.modalState == null) {
                    val mapMarkers = ridePointForm.routeState.toCatalogSiteTargets()
                    onReceive(RouteCatalogState.Closed(rideContext, mapMarkers))
                    true
                } else {
                    false
                }
            }

            action.context == rideContext -> when (action) {
                is CatalogEvent.LocationFound -> {
                    state.getRideCatalog(rideContext)?.let { catalogState ->
                        val catalogRoute = catalogState.routeState
                        val previousRoutePoints = catalogRoute.routePoints
                        val type = action.routePointType
                        // The replacement point keeps the add/remove control state of the slot it
                        // replaces; an empty slot gives NONE.
                        val searchState: AddRemoveState = previousRoutePoints[type.ordinal]?.addRemoveState ?: AddRemoveState.NONE
                        val newRoutePointState = action.siteTarget.createRoutePointState(
                            type,
                            false,
                            siteFormatter,
                            searchState,
                        )
                        // The next point to focus is the first other point that has no site target
                        // yet. When none exists, the flow falls back to the map picker.
                        val nextRoutePointState = previousRoutePoints.firstOrNull {
                            // The point being updated is excluded because its old state may still
                            // lack a target. For example, after setting the pickup with POINT1
                            // still empty, the next point is POINT1.
                            it != null && it.type != type && it.getSiteTarget() == null
                        }?.type
                        val newType = newRoutePointState.type
                        // The markers are built from the route with the new point already in its
                        // slot, so they show the result of this update.
                        val mapMarkers = catalogRoute.updateRoutePoint(newType) { newRoutePointState }.toCatalogSiteTargets()
                        // Outcomes by target: for Pickup and DeliveryConfirmation, setting the
                        // pickup always closes; other points move focus to the next empty point,
                        // or close when none is left. Confirmation closes on pickup only when the
                        // AirportPickup modal is open; otherwise it follows the next-empty-point
                        // rule, pickup included.
                        val catalogRouteState: Action = when (catalogState.catalogContext) {
                            CatalogTarget.Pickup, is CatalogTarget.DeliveryConfirmation -> {
                                if (newType == CatalogSession.PICKUP) {
                                    CatalogRouteAction.UpdateAndClose(rideContext, mapMarkers)
                                } else {
                                    if (nextRoutePointState != null) {
                                        CatalogRouteAction.Update(
                                            rideContext,
                                            newRoutePointState,
                                            nextRoutePointState,
                                            mapMarkers
                                        )
                                    } else {
                                        CatalogRouteAction.UpdateAndClose(rideContext, mapMarkers)
                                    }
                                }
                            }
                            is CatalogTarget.Confirmation -> {
                                if (newType == CatalogSession.PICKUP && catalogState.modalState is PickLocationState.AirportPickup) {
                                    CatalogRouteAction.UpdateAndClose(rideContext, mapMarkers)
                                } else if (nextRoutePointState != null) {
                                    CatalogRouteAction.Update(
                                        rideContext,
                                        newRoutePointState,
                                        nextRoutePointState,
                                        mapMarkers
                                    )
                                } else {
                                    CatalogRouteAction.UpdateAndClose(rideContext, mapMarkers)
                                }
                            }
                            is CatalogTarget.ActiveRide -> {
                                // In an active ride a pickup always closes; any other point moves
                                // to the next empty point without sending markers.
                                if (newType != CatalogSession.PICKUP && nextRoutePointState != null) {
                                    RouteCatalogState.UpdateJustCatalog(rideContext, newRoutePointState, nextRoutePointState)
                                } else {
                                    RouteCatalogState.Closed(rideContext, mapMarkers)
                                }
                            }
                        }
                        onReceive(catalogRouteState)
                    }
                    // A missing catalog skips the dispatch, but the result is false either way.
                    false
                }

                is CatalogEvent.LocationFoundWithOutCatalog -> {
                    val siteTarget = action.siteTarget
                    val catalogSiteTargets: CatalogSiteTargets? =
                        when (state.resolveCatalogTarget(rideContext, RoutePointsEvent.PickupRoutePoint)) {
                            null -> null
                            CatalogTarget.Pickup -> {
                                // For a pickup target, the found site is combined with the
                                // selection and items of the map state's previous confirmation;
                                // without a map state the result is null.
                                state.getMapState(rideContext)?.let { decorator ->
                                    val search = decorator.previousConfirmationState
                                    CatalogSiteTargets(siteTarget, search?.selectedItem, search?.items)
                                }
                            }
                            is CatalogTarget.Confirmation -> {
                                // For a confirmation target, the active ride's dropoff and stops
                                // are kept next to the found site.
                                state.getRideStateAsActive(rideContext)?.let { activeRide ->
                                    CatalogSiteTargets(siteTarget, activeRide.dropoff, activeRide.stops)
                                }
                            }
                            is CatalogTarget.ActiveRide, is CatalogTarget.DeliveryConfirmation -> null
                        }
                    // A null here comes from an ActiveRide or DeliveryConfirmation target, an
                    // unresolved target or missing ride state. Each of these is only logged.
                    if (catalogSiteTargets != null) {
                        onReceive(CatalogRouteAction.UpdateAndClose(rideContext, catalogSiteTargets))
                    } else {
                        Logger.error("Unable to handle LocationFoundWithOutCatalog: siteTarget=$siteTarget, state=$state")
                    }
                    false
                }

                is RoutePointAction.RoutePointInputChanged -> {
                    // Editing the text down to empty counts as clearing the address; non-empty
                    // input is not handled here.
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
                    // Without a catalog nothing is dispatched, but the branch still returns true.
                    state.getRideCatalog(rideContext)?.routeState?.let { catalogRoute ->
                        val type = action.routePointType
                        // If the removed point was enabled, the point before it becomes selected;
                        // otherwise the first enabled point is selected.
                        val firstActiveRoutePointType = if (catalogRoute.routePoints[type.ordinal]?.isEnabled == true) {
                            type.neighbourType()
                        } else {
                            catalogRoute.routePoints.first { it != null && it.isEnabled }!!.type
                        }
                        // The removed slot is dropped together with any empty slots, which packs
                        // the remaining points in order.
                        val beforeRoutePoints = catalogRoute.routePoints.mapNotNull {
                            if (it?.type == type) null else it
                        }
                        // The last remaining point gets the ADD control. This is matched by its
                        // old type, before the points are retyped.
                        val lastActiveRoutePointType = beforeRoutePoints.last().type
                        val catalogRoutePoints = beforeRoutePoints.map {
                            // Selection is matched on the old type, so the flag follows the point
                            // itself and not its slot after the shift.
                            val selected = it.type == firstActiveRoutePointType
                            val enabled = it.isEnabled
                            // Enabled points other than the selected one are flagged when they
                            // hold no site target. The selected and disabled points keep
                            // their current flag.
                            val invalid = if (enabled && !selected) {
                                it.isIndicatingError || it.getSiteTarget() == null
                            } else {
                                it.isIndicatingError
                            }
                            when (it.type) {
                                lastActiveRoutePointType -> it.copy(
                                    isIndicatingError = invalid,
                                    isSelected = selected,
                                    addRemoveState = AddRemoveState.ADD,
                                )
                                else -> it.copy(isIndicatingError = invalid, isSelected = selected)
                            }
                        }
                        // The packed points are retyped by position. For example, removing POINT1
                        // from PICKUP, POINT1, POINT2, POINT3 makes POINT2 the new POINT1 and
                        // POINT3 the new POINT2, and the remaining slots become null.
                        val newRoutePoints = CatalogRouteState(CatalogSession.entries.mapIndexed { index, routePointType ->
                            when {
                                catalogRoutePoints.size > index -> {
                                    catalogRoutePoints[index].copy(type = routePointType)
                                }
                                else -> null
                            }
                        })
                        onReceive(CatalogRouteAction.RoutePointRemoved(rideContext, newRoutePoints))
                    }
                    true
                }

                is CatalogEvent.RequestTransitHubsBottomSheet -> {
                    // Search location priority: the selected point's site, then the pickup's site,
                    // then the device location, then fallbackLocation.
                    var location = state.fallbackLocation
                    val currentSite = state.getRideCatalog(rideContext)?.let { catalog ->
                        catalog.findSelectedRoutePoint()?.siteTarget?.site?.position
                            ?: catalog.routeState.getPickupPoint()?.siteTarget?.site?.position
                    }
                    if (currentSite != null) {
                        location = currentSite
                    } else {
                        state.currentLocation.getGeoPoint()?.let { location = it }
                    }
                    // An empty coverage catalog yields no city, so nothing opens.
                    val catalog = coverageManager.catalog
                    // Closest city of all covered countries to the current location
                    val site = catalog.asSequence()
                        .map { it.cities }
                        .flatten()
                        .minByOrNull { distanceBetween(location, it.center) }
                    // The nearest city's name is looked up again by name across all countries, and
                    // the first city with that name is used. A blank name finds no city, which
                    // leads to the other-cities list.
                    site?.name
                        ?.let { recentCityName ->
                            val currentCity = catalog
                                .takeIf { it.isNotEmpty() && recentCityName.isNotBlank() }
                                ?.asSequence()
                                ?.flatMap { country -> country.cities.filter { it.name == recentCityName } }
                                ?.firstOrNull()
                            // Only "airport" and "railway_hub" select hub lists; any other type
                            // gives null and falls through to the other-cities list.
                            val currentCityTransitHubs = when (action.locationType) {
                                "airport" -> currentCity?.airports
                                "railway_hub" -> currentCity?.railway_hubs
                                else -> null
                            }?.toMutableList()
                            val type = action.requestFor
                            // When the current city has no hubs of the requested kind, hubs of the
                            // other cities are offered instead. When the coverage catalog is empty
                            // nothing opens, but the branch still returns true.
                            if (currentCityTransitHubs.isNullOrEmpty()) {
                                openLocationList(action.locationType, recentCityName, type)
                            } else {
                                onReceive(
                                    UiAction.CatalogShowCurrentCityTransitHubs(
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
                    // The picker is seeded from the explicit initial target, then the selected
                    // point's target, then the pickup's target.
                    val siteTarget = action.initialSiteTarget
                        ?: state.getRideCatalog(rideContext)
                            ?.let { catalog ->
                                catalog.findSelectedRoutePoint()?.siteTarget ?: catalog.routeState.getPickupPoint()?.siteTarget
                            }
                    // Only PICKUP maps to StopType.Pickup; every other session is searched as
                    // Dropoff.
                    val pointSearchingType =
                        if (action.requestFor == CatalogSession.PICKUP) StopType.Pickup else StopType.Dropoff
                    // A zoned origin found for another searching type is snapped again at the same
                    // position for the requested type. For example, an origin found as a pickup
                    // and opened for POINT2 gets the nearest Dropoff snapping site in its zones.
                    val target = if (siteTarget is SearchOrigin.ZonedOrigin && siteTarget.pointSearchingType != pointSearchingType) {
                        val position = siteTarget.site.position
                        val snappingSite =
                            siteTarget.zones.findNearestSnappingSite(position, pointSearchingType)
                        siteTarget.copy(
                            snappingSite = snappingSite,
                            pointSearchingType = pointSearchingType,
                        )
                    } else {
                        siteTarget
                    }
                    // The map centre is the target's site, then the device location, then
                    // fallbackLocation.
                    val position =
                        target?.site?.position
                            ?: state.currentLocation.getGeoPoint()
                            ?: state.fallbackLocation
                    // With a target the site state starts as already loaded; without one the
                    // default SiteState is used.
                    val siteState = if (target != null) SiteState(target, LoadState2.Done) else SiteState()
                    onReceive(
                        CatalogAction.OpenPickOnMap(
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
                    // The picker opens only when there is a tracked order, the "pickup_adjust"
                    // toggle is enabled and the order carries pickup_adjust data. In every other
                    // case nothing is dispatched, but the result is still true.
                    val ridePoint = state.getTrackedOrder(rideContext)
                    if (ridePoint != null &&
                        FeatureToggles.get("pickup_adjust").isEnabled &&
                        ridePoint.pickup_adjust != null
                    ) {
                        // The order's pickup is wrapped as a regular origin and opened as already
                        // loaded, with the order's pickup_adjust passed along.
                        val origin = SearchOrigin.RegularOrigin(ridePoint.pickup)
                        onReceive(
                            CatalogAction.OpenPickOnMap(
                                rideContext,
                                origin.site.position,
                                SiteState(origin, LoadState2.Done),
                                CatalogSession.PICKUP,
                                ridePoint.pickup_adjust
                            )
                        )
                    }
                    true
                }

                is CatalogEvent.DragEnded -> {
                    // The dragged point is found by its old type; if it is missing, nothing is
                    // dispatched.
                    state.getRideCatalog(rideContext)?.routeState?.let { catalog ->
                        val dropped = catalog.routePoints.find { it?.type == action.oldType }
                        if (dropped != null) {
                            val routePoint = dropped.copy(isSelected = true, isDragging = false)
                            val routePoints = catalog.routePoints
                            // A drop back onto its own slot only marks the point as selected and
                            // no longer dragging; the order is kept.
                            val newRoutePoints: Action = if (routePoint.type == action.newType) {
                                RoutePointAction.DragAndDropEndedWithOutSwap(
                                    rideContext,
                                    CatalogRouteState(routePoints.map { if (it?.type == routePoint.type) routePoint else it }),
                                )
                            } else {
                                // The point is removed and then inserted at the target ordinal.
                                // For example, dragging POINT3 (C) onto POINT1 in PICKUP, A, B, C
                                // gives PICKUP, C, A, B, retyped as PICKUP, POINT1, POINT2,
                                // POINT3.
                                val withOutDropped = routePoints.mapNotNull { if (it?.type == routePoint.type) null else it }
                                    .toMutableList()
                                withOutDropped.add(action.newType.ordinal, routePoint)
                                // The index of the last real point; slots after it become null.
                                val lastOccupiedIndex = withOutDropped.lastIndex
                                val withNone = CatalogSession.entries.mapIndexed { index, routePointType ->
                                    when {
                                        withOutDropped.size > index -> withOutDropped[index].copy(type = routePointType)
                                        else -> null
                                    }
                                }
                                // Controls are recomputed: the last point gets ADD, unless it is
                                // PICKUP or POINT4, which get NONE. PICKUP elsewhere gets NONE and
                                // every other point gets REMOVE. In the example above, B gets ADD,
                                // C and A get REMOVE, and PICKUP gets NONE.
                                val noNRPs = withNone.mapIndexed { index, routePoint ->
                                    routePoint?.let {
                                        when {
                                            index == lastOccupiedIndex -> it.copy(
                                                addRemoveState = if (it.type == CatalogSession.PICKUP) {
                                                    AddRemoveState.NONE
                                                } else {
                                                    if (it.type == CatalogSession.POINT4) {
                                                        AddRemoveState.NONE
                                                    } else {
                                                        AddRemoveState.ADD
                                                    }
                                                },
                                            )
                                            it.type == CatalogSession.PICKUP -> it.copy(addRemoveState = AddRemoveState.NONE)
                                            else -> it.copy(addRemoveState = AddRemoveState.REMOVE)
                                        }
                                    }
                                }
                                CatalogRouteAction.RoutePointDragAndDropEndedWithSwap(rideContext, CatalogRouteState(noNRPs))
                            }
                            onReceive(newRoutePoints)
                        }
                    }
                    // The result is true even when no catalog or dragged point was found.
                    true
                }

                else -> false
            }

            else -> false
        }
    }

    /**
     * Collects the hubs of the given kind from every city in every country whose name differs from
     * recentCityName. An empty coverage catalog returns without dispatching. An unknown
     * locationType still dispatches, with an empty list.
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
        onReceive(
            CatalogAction.OpenOtherCitiesTransitHubs(
                rideContext,
                locationType,
                otherCitiesTransitHubs,
                routePointType
            )
        )
    }

    /**
     * Always tracks the clear first; only non-pickup points are then reset in the route, and only
     * when the ride has a catalog.
     */
    fun clearAddress(ridePointType: CatalogSession, state: AppState) {
        // Ordinals 0 to 4 map to Pickup and Stop1 to Stop4; any higher ordinal throws.
        val stopType = when (ridePointType.ordinal) {
            0 -> StopType.Pickup
            1 -> StopType.Stop1
            2 -> StopType.Stop2
            3 -> StopType.Stop3
            4 -> StopType.Stop4
            else -> throw NoWhenBranchMatchedException()
        }
        // The single type property goes through filterParams and then mapParams before becoming
        // the event properties.
        val properties = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("type" to stopType)))
            .toMap()
        val event = AnalyticsEvent(
            "Location Catalog - Address is Cleared",
            properties,
            listOf(AnalyticsDestination.SNOWPLOW)
        )
        // The event is sent in a coroutine on Analytics.scope, so the route update below does not
        // wait for it.
        Analytics.scope.launch { Analytics.send(event) }
        // A cleared pickup is only tracked; its route point is left unchanged.
        if (ridePointType == CatalogSession.PICKUP) return
        state.getRideCatalog(rideContext)?.routeState?.let { catalog ->
            val searchState = catalog.routePoints[ridePointType.ordinal]?.addRemoveState ?: AddRemoveState.NONE
            // The blank point has empty text and no site target, and is neither selected nor
            // hidden.
            val newRoutePoint = RoutePointState(
                type = ridePointType,
                text = "",
                isSelected = false,
                addRemoveState = searchState,
                siteTarget = null,
                isHidden = false,
            )
            // The markers are computed from the route with the blank point in place, so the
            // cleared site is no longer shown.
            val mapMarkers = catalog.updateRoutePoint(ridePointType) { newRoutePoint }.toCatalogSiteTargets()
            onReceive(CatalogRouteAction.RoutePointCleared(rideContext, mapMarkers))
        }
    }
}
