package com.ixratia.app.architecture.screens.home.ride.catalog

// The rest of RideCatalogReducer (src/main): the first commit's branches that read names no file of the build holds.
// Each goes back into RideCatalogReducer.isRelevant where its comment says once what it names compiles, with the joins
// the built file lists in its header (catalogRoute -> routeState, pickLocation -> modalState, searchState ->
// addRemoveState, openLocationOrRoute -> onReceive, getCatalogScreen -> getRideCatalog(...)?.routeState, a
// SearchOrigin's position -> site.position, mapToCoordinates -> getGeoPoint, mapCenter -> fallbackLocation).
// Waiting on: ScreenShown (the one in OnboardingPermissionParts is the onboarding step's; getRidePoint is getTrackedOrder
// now); RequestPickOnMap's PointSearchingType
// (ZonedOrigin's pointSearchingType is StopType, which has no Dropoff), SiteLoadState (likely LoadState2) and the
// top-level findNearestSnappingSite(site, position, type) (CatalogAction.ShowPickOnMap is OpenPickOnMap: same fields).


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
