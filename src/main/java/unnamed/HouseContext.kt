package unnamed

// Written from its callers: Action4.HousePicker (its context) and LocationPickerMiddleware, which
// opens the house picker for a route point (it named this HousePickerArgs).
/**
 * What the house picker was opened for.
 */
sealed interface HouseContext {

    /**
     * The house of a picked location for one route point of a ride.
     */
    data class RoutePointRequest(
        val rideContext: RideContext,
        val routePointType: CatalogSession,
    ) : HouseContext {
        /** The done button's action for a house at a picked site (written from its caller, ClickDispatcher6 case 1). */
        fun actionFactory(): (SearchOrigin, String) -> Action =
            { origin, house -> RoutePoint.FromHousePicker(rideContext, routePointType, origin, house) }
    }
}
