/*
 * Names the pickup point, or the other points with an optional new empty cell.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

sealed class RoutePointsEvent {
    data object PickupRoutePoint : RoutePointsEvent()
    data class OtherRoutePoints(val withNewEmptyCell: Boolean = false) : RoutePointsEvent()
}
