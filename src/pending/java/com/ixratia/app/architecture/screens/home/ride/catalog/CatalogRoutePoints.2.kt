// The rest of CatalogRoutePoints (src/main/java/.../catalog/CatalogRoutePoints.kt): the route info's
// (DeliveryConfirmation) check of resolveCatalogTarget, whose ride point, confirmation and pickup checks are in (there
// getRidePoint is getTrackedOrder, getRideService is getService, getRideStateAsHistory is getMapState; getRouteInfo is
// in now, the delivery step of RideActionHandlerParts, and DeliveryConfirmation's pickupTime is its zonesFiltrationTime).
// It waits for getRideGroup (the pending/excluded callers read a city list, CityList, from it; in no file) and
// resolveStopInstant on the delivery (the pending RideContextKt holds one for PickupTime with Regions). Nothing would
// reach it yet: getRouteInfo reads the map state's OrderStepState.Delivery, which no file creates. Once it is in,
// RideCatalogReducer's DeliveryConfirmation branch (in) opens the delivery's catalog. In
// resolveCatalogTarget, the else of `confirmState != null`, before the map state's check:
//
//            val route = this.getRouteInfo(rideContext)
//            if (route != null) {
//                val group = this.getRideGroup(rideContext)
//                // The pickup time stays null when no ride group is found.
//                CatalogTarget.DeliveryConfirmation(pickupTime = group?.let { route.resolveStopInstant(it) })
//            } else if (this.getRideStateAsHistory(rideContext) != null) {
