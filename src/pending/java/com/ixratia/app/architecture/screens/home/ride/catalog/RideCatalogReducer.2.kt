package com.ixratia.app.architecture.screens.home.ride.catalog

// The rest of RideCatalogReducer (src/main): the first commit's branches that read names no file of the build holds.
// Each goes back into RideCatalogReducer.isRelevant where its comment says once what it names compiles, with the joins
// the built file lists in its header (catalogRoute -> routeState, pickLocation -> modalState, searchState ->
// addRemoveState, openLocationOrRoute -> onReceive, getCatalogScreen -> getRideCatalog(...)?.routeState, a
// SearchOrigin's position -> site.position, mapToCoordinates -> getGeoPoint, mapCenter -> fallbackLocation).
// Waiting on: ScreenShown (the one in OnboardingPermissionParts is the onboarding step's) and getRidePoint
// (src/pending RideContextKt.kt); RemoveRoutePoint's neighbourType (in no file); RequestPickOnMap's PointSearchingType
// (ZonedOrigin's pointSearchingType is StopType, which has no Dropoff), SiteLoadState (likely LoadState2) and the
// top-level findNearestSnappingSite(site, position, type) (CatalogAction.ShowPickOnMap is OpenPickOnMap: same fields);
// RequestPickOnMapForActiveRidePickup's getFeature/FeatureToggle and getRidePoint.

// In isRelevant's when, first (before "Only actions for this reducer's ride are handled"):
//            // On screen show with a ride point, an open catalog without a pick location is closed,
//            // keeping the route's map markers.
//            action is ScreenShown && getRidePoint(state, rideContext) != null -> {
//                val ridePointForm = getRideCatalog(state, rideContext)
//                if (ridePointForm != null && ridePointForm.pickLocation == null) {
//                    val mapMarkers = ridePointForm.catalogRoute.toCatalogSiteTargets()
//                    openLocationOrRoute(RouteCatalogState.Closed(rideContext, mapMarkers))
//                    true
//                } else {
//                    false
//                }
//            }
//

// In the ride's when, after ClearRoutePoint:
//                is CatalogEvent.RemoveRoutePoint -> {
//                    getCatalogScreen(state, rideContext)?.let { catalogRoute ->
//                        val type = action.type
//                        // If the removed point was enabled, its neighbour becomes selected.
//                        // Otherwise the first enabled point does, so at least one point must be
//                        // enabled or first throws.
//                        val firstActiveRoutePointType = if (catalogRoute.routePoints[type.ordinal]?.isEnabled == true) {
//                            type.neighbourType()
//                        } else {
//                            catalogRoute.routePoints.first { it != null && it.isEnabled }!!.type
//                        }
//                        val beforeRoutePoints = catalogRoute.routePoints.mapNotNull {
//                            if (it?.type == type) null else it
//                        }
//                        // At least one point must remain after removal, or last throws.
//                        val lastActiveRoutePointType = beforeRoutePoints.last().type
//                        val catalogRoutePoints = beforeRoutePoints.map {
//                            val selected = it.type == firstActiveRoutePointType
//                            val enabled = it.isEnabled
//                            // Enabled points other than the selected one are flagged when they
//                            // already hold a site target. The selected and disabled points keep
//                            // their current flag.
//                            val invalid = if (enabled && !selected) {
//                                it.isIndicatingError || RoutePointState.isSiteTargetSet(it)
//                            } else {
//                                it.isIndicatingError
//                            }
//                            when (it.type) {
//                                // The tail of the shortened route carries ADD.
//                                lastActiveRoutePointType -> it.copy(
//                                    isIndicatingError = invalid,
//                                    isSelected = selected,
//                                    searchState = ResultSource.ADD,
//                                )
//                                else -> it.copy(isIndicatingError = invalid, isSelected = selected)
//                            }
//                        }
//                        // Remaining points keep their order but take the type of their new slot,
//                        // and unused slots become null. Removing POINT1 from PICKUP, POINT1,
//                        // POINT2 leaves PICKUP, then the old POINT2 retyped as POINT1, then nulls
//                        // up to POINT4.
//                        val newRoutePoints = CatalogRouteState(CatalogSession.entries.mapIndexed { index, routePointType ->
//                            when {
//                                catalogRoutePoints.size > index -> {
//                                    catalogRoutePoints[index].copy(type = routePointType)
//                                }
//                                else -> null
//                            }
//                        })
//                        openLocationOrRoute(CatalogRouteAction.RoutePointRemoved(rideContext, newRoutePoints))
//                    }
//                    true
//                }
//

// In the ride's when, after RequestOtherCitiesTransitHubs:
//                is CatalogEvent.RequestPickOnMap -> {
//                    val siteTarget = action.routePoint
//                        ?: getRideCatalog(state, rideContext)
//                            ?.let { catalog ->
//                                findSelectedRoutePoint(catalog)?.siteTarget ?: catalog.catalogRoute.pickupPoint?.siteTarget
//                            }
//                    val pointSearchingType =
//                        if (action.requestFor == CatalogSession.PICKUP) PointSearchingType.Pickup else PointSearchingType.Dropoff
//                    // A zoned origin picked for the other side, such as a pickup zone reused for a
//                    // drop-off, is snapped to the nearest site valid for the requested side.
//                    val target = if (siteTarget is SearchOrigin.ZonedOrigin && siteTarget.pointSearchingType != pointSearchingType) {
//                        val position = siteTarget.position
//                        val snappingSite =
//                            findNearestSnappingSite(siteTarget.site, position, pointSearchingType)
//                        siteTarget.copy(
//                            site = snappingSite,
//                            pointSearchingType = pointSearchingType,
//                        )
//                    } else {
//                        siteTarget
//                    }
//                    // Position falls back from the target to the device location, then to the map
//                    // centre.
//                    val position =
//                        target?.position
//                            ?: state.location.mapToCoordinates()
//                            ?: state.mapCenter
//                    // With no target, the map opens on an empty site state.
//                    val siteState = if (target != null) SiteState(target, SiteLoadState.Loaded) else SiteState()
//                    openLocationOrRoute(
//                        CatalogAction.ShowPickOnMap(
//                            rideContext,
//                            position,
//                            siteState,
//                            action.requestFor,
//                            null
//                        )
//                    )
//                    true
//                }
//
//                is CatalogEvent.RequestPickOnMapForActiveRidePickup -> {
//                    val ridePoint = getRidePoint(state, rideContext)
//                    // Nothing opens unless the toggle is on and the ride point carries
//                    // pickup_adjust, but the action is still reported as handled.
//                    if (ridePoint != null &&
//                        (getFeature("pickup_adjust") as FeatureToggle).isEnabled &&
//                        ridePoint.pickup_adjust != null
//                    ) {
//                        val origin = SearchOrigin.RegularOrigin(ridePoint.pickup)
//                        openLocationOrRoute(
//                            CatalogAction.ShowPickOnMap(
//                                rideContext,
//                                origin.position,
//                                SiteState(origin, SiteLoadState.Loaded),
//                                CatalogSession.PICKUP,
//                                ridePoint.pickup_adjust
//                            )
//                        )
//                    }
//                    true
//                }
//
