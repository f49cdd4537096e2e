package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.EditButtonMode
import unnamed.RoutePointType

/**
 * One slot per RoutePointType, in entry order; a slot with no point is null.
 */
data class CatalogRouteState (
    val routePoints: List<RoutePointState?>,
) {

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    inline fun getPickupPoint() = routePoints[0]

    companion object RoutePointsBuilder {

        /**
         * Builds one slot per RoutePointType, in entry order, each from its item (a route's site targets, as
         * RideCatalogReducer passes them) by the factory. Slots beyond the input size are
         * null, and each mapped point takes its slot's type. For example, one input gives the
         * mapped pickup, an ADD placeholder in slot 1, then nulls.
         */
        fun <T> buildRoutePoints(
            items: List<T>,
            factory: (T, RoutePointType, Int) -> RoutePointState
        ): ArrayList<RoutePointState?> {
            val indexByType = RoutePointType.entries
            var routePoints = ArrayList<RoutePointState?>()
            indexByType.forEachIndexed { index: Int, type: RoutePointType ->
                val routePoint = if (items.size > index) {
                    factory(items[index], type, index).copy(type = type)
                } else {
                    null
                }
                routePoints.add(routePoint)
            }

            // the first stop always has a slot that offers to add a point
            if (routePoints[1] == null) {
                routePoints[1] = RoutePointState(
                    RoutePointType.POINT1,
                    "",
                    isSelected = routePoints[0]?.isSelected != true,
                    addRemoveState = EditButtonMode.ADD,
                    siteTarget = null,
                    isHidden = false,
                )
            }

            return routePoints
        }
    }
}
