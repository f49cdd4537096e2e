// Written from its callers: RouteSync (the fetched route of a ride; the first commit's RouteCallback, which sent it,
// is lost: it sends RouteAction.UpdateRideRoute with the ride's context, as the tracked ride's reducer, AppReducer,
// pending, reads it: `is UpdateRideRoute -> copy(routePoints = a.route)`; its refreshRoutes sends ClearRideRoute and
// UpdateDriverRoute, which the first commit's LambdaDispatch case 7, pending, also sends with a fetched driver route)
// and ActionReducer8 (a home action: the ride of that context takes it, reduceRideRoute; a tracking takes it through
// AppReducer).
package unnamed

sealed class RouteAction : EventMarker3 {
    abstract val context: RideContext

    /** The route fetched for the ride in [context]: from its pickup through its stops to its dropoff. */
    data class UpdateRideRoute(override val context: RideContext, val route: RoutePoints) : RouteAction()

    /** The driver's route fetched for the tracked ride in [context] (empty when the order has no driver under way). */
    data class UpdateDriverRoute(override val context: RideContext, val route: RouteStatus) : RouteAction()

    /** The tracked ride in [context] drops its route (its points changed; a new one is being fetched). */
    data class ClearRideRoute(override val context: RideContext) : RouteAction()

    /**
     * The ride in [context] became the one shown (written from its reader, ServicesMiddleware, which asks for its
     * services again; nothing sends it). No ride state changes with it.
     */
    data class ContextSwitched(override val context: RideContext) : RouteAction(), MapAction2, ActionComponent

    /**
     * The booking's route in [context] changed (written from its reader, ServicesMiddleware, which asks for the services
     * from [start] to [stop] at the pickup time [arrival] or [flight]'s, for the long journey [journeyKey]; nothing sends
     * it). GUESS: start is the pickup's state (the first commit's point() is its site). No ride state changes with it.
     */
    data class RouteUpdated(
        override val context: RideContext,
        val start: SiteState,
        val stop: SearchOrigin?,
        val arrival: ArrivalTime?,
        val flight: Flight?,
        val journeyKey: com.ixratia.app.obj.LongJourney.LongJourneyKey?,
    ) : RouteAction(), ScopeOwner, ActionComponent
}

/**
 * The home screen with the ride of the action's context (modal or inline) on the fetched route: a booking takes a
 * ride route, a tracking each of the route actions (its reducer, AppReducer).
 */
fun Screen.HomeScreen.reduceRideRoute(action: RouteAction, appState: AppState): Screen.HomeScreen {
    fun RideState2.withRoute(): RideState2 {
        if (context != action.context) return this
        return when (val subState = subState) {
            is OrderState.BookingState ->
                if (action is RouteAction.UpdateRideRoute) copy(subState = subState.copy(route = action.route)) else this
            is OrderState.TrackingState -> {
                ReducerTracer.instance.trace(action, AppReducer)
                copy(subState = AppReducer.reduce(action, subState, appState))
            }
            else -> this
        }
    }
    val modalRide = modalRideState?.rideState
    val rideItem = (subState as? RideListItem.RideItem)?.rideState
    return copy(
        modalRideState = modalRide?.let { ModalRideState(it.withRoute()) },
        subState = rideItem?.let { RideListItem.RideItem.of(it.withRoute()) } ?: subState,
    )
}
