// Written from its callers: RouteSync (the fetched route of a ride; the first commit's RouteCallback, which sent it,
// is lost: it sends RouteAction.UpdateRideRoute with the ride's context, as the tracked ride's reducer, AppReducer,
// pending, reads it: `is UpdateRideRoute -> copy(routePoints = a.route)`) and ActionReducer8 (a home action: the
// booking of that ride takes the route, reduceRideRoute). AppReducer's UpdateDriverRoute and ClearRideRoute, and
// RouteSync's pending branches that send them, belong here once they come in.
package unnamed

sealed class RouteAction : EventMarker3 {
    abstract val context: RideContext

    /** The route fetched for the ride in [context]: from its pickup through its stops to its dropoff. */
    data class UpdateRideRoute(override val context: RideContext, val route: RoutePoints) : RouteAction()
}

/** The home screen with the booking of the action's ride (modal or inline) on the fetched route. */
fun Screen.HomeScreen.reduceRideRoute(action: RouteAction.UpdateRideRoute): Screen.HomeScreen {
    fun RideState2.withRoute(): RideState2 {
        val booking = subState as? OrderState.BookingState
        if (context != action.context || booking == null) return this
        return copy(subState = booking.copy(route = action.route))
    }
    val modalRide = modalRideState?.rideState
    val rideItem = (subState as? RideListItem.RideItem)?.rideState
    return copy(
        modalRideState = modalRide?.let { ModalRideState(it.withRoute()) },
        subState = rideItem?.let { RideListItem.RideItem.of(it.withRoute()) } ?: subState,
    )
}
