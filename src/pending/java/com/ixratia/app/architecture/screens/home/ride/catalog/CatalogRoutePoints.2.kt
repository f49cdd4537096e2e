// The rest of CatalogRoutePoints (src/main/java/.../catalog/CatalogRoutePoints.kt): the ride point's (ActiveRide) and the
// route info's (DeliveryConfirmation) checks of resolveCatalogTarget, whose confirmation and pickup checks are in (there
// getRideService is getService, getRideStateAsHistory is getMapState). They wait for the ride selectors it reads, in no file of the build: getRidePoint, getRouteInfo, getRideGroup,
// getRideStateAsHistory, RideOrder.getOrderInstant/isDelivery, resolveStopInstant (pending RideContextKt holds some,
// written for another ride state), getRideService; and CatalogTarget.ActiveRide/Confirmation/DeliveryConfirmation take
// their arguments as (isDelivery, zonesFiltrationTime), (requestedFrom, zonesFiltrationTime), (zonesFiltrationTime).
package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.AppState
import unnamed.RideContext
import unnamed.getOrderInstant
import unnamed.getRideGroup
import unnamed.getRidePoint
import unnamed.getRideService
import unnamed.getRideStateAsActive
import unnamed.getRideStateAsHistory
import unnamed.getRouteInfo
import unnamed.getServiceInstant
import unnamed.isDelivery
import unnamed.resolveStopInstant

/**
 * Checks run in a fixed order and the first match wins: a ride point, then the active state, then
 * route info, then history. Returns null when none applies.
 */
fun AppState.resolveCatalogTarget(rideContext: RideContext, requestedFrom: RoutePointsEvent): CatalogTarget? {
    val rideOrder = this.getRidePoint(rideContext)
    return if (rideOrder != null) {
        CatalogTarget.ActiveRide(rideOrder.getOrderInstant(), rideOrder.isDelivery())
    } else {
        val confirmState = this.getRideStateAsActive(rideContext)
        if (confirmState != null) {
            // Without a ride service, the confirmation target is built with a null pickup time.
            val service = this.getRideService(rideContext)
            CatalogTarget.Confirmation(
                requestedFrom = requestedFrom,
                pickupTime = service?.let { confirmState.getServiceInstant(it) },
            )
        } else {
            val route = this.getRouteInfo(rideContext)
            if (route != null) {
                val group = this.getRideGroup(rideContext)
                // The pickup time stays null when no ride group is found.
                CatalogTarget.DeliveryConfirmation(pickupTime = group?.let { route.resolveStopInstant(it) })
            } else if (this.getRideStateAsHistory(rideContext) != null) {
                CatalogTarget.Pickup
            } else null
        }
    }
}

