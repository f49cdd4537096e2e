// The rest of CatalogRoutePoints (src/main/java/.../catalog/CatalogRoutePoints.kt): the route info's
// (DeliveryConfirmation) check of resolveCatalogTarget, whose ride point, confirmation and pickup checks are in (there
// getRidePoint is getTrackedOrder, getRideService is getService, getRideStateAsHistory is getMapState). It waits for
// the selectors it reads, in no file of the build: getRouteInfo, getRideGroup and resolveStopInstant (the pending
// RideContextKt holds a resolveStopInstant for PickupTime with Regions, written for another ride state). In
// resolveCatalogTarget, the else of `confirmState != null`, before the map state's check:
//
//            val route = this.getRouteInfo(rideContext)
//            if (route != null) {
//                val group = this.getRideGroup(rideContext)
//                // The pickup time stays null when no ride group is found.
//                CatalogTarget.DeliveryConfirmation(pickupTime = group?.let { route.resolveStopInstant(it) })
//            } else if (this.getRideStateAsHistory(rideContext) != null) {
