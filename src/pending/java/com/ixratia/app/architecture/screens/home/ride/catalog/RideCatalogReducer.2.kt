package com.ixratia.app.architecture.screens.home.ride.catalog

// The rest of RideCatalogReducer (src/main): the first commit's branches that read names no file of the build holds.
// Each goes back into RideCatalogReducer.isRelevant where its comment says once what it names compiles, with the joins
// the built file lists in its header (catalogRoute -> routeState, pickLocation -> modalState, searchState ->
// addRemoveState, openLocationOrRoute -> onReceive, getCatalogScreen -> getRideCatalog(...)?.routeState, a
// SearchOrigin's position -> site.position, mapToCoordinates -> getGeoPoint, mapCenter -> fallbackLocation).
// Waiting on: ScreenShown (the one in OnboardingPermissionParts is the onboarding step's, and nothing of the ride
// sends one; getRidePoint is getTrackedOrder now).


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
