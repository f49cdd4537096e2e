// Written from their only reader, RouteSync (the first commit's branches of its when): the events after which a ride's
// route is fetched again. Nothing in the build sends them. GUESS: each carries only what RouteSync reads, the changed
// point as a Place.Site (RouteSiteUpdate) and the route's points as the booking's SearchOrigins.
package unnamed

/** A ride's route changed at its start (RouteSync fetches the route again from the new point). */
object RouteActions {
    data class RouteUpdate(val context: OrderContext, val route: RouteSiteUpdate) : Action, HasRoute
}

/** The driver's position moved (RouteSync fetches the ride's route again from it). */
object DriverRouteActions {
    data class DriverRouteUpdate(val context: OrderContext, val update: RouteSiteUpdate) : Action, HasRoute
}

/** A point a route update carries. */
data class RouteSiteUpdate(val point: Place.Site)

/** An order's route events. */
object OrderEvents {
    /** An order's pickup (code.location), destination and stops changed; update.point is the point edited. */
    data class OrderRouteChanged(
        val code: FormattedAddress,
        val route: SearchOrigin?,
        val update: RouteSiteUpdate,
        val stops: List<SearchOrigin>?,
    ) : Action, HasRoute

    /** The ride's stops changed. */
    data class OrderStopsChanged(val context: OrderContext) : Action, HasRoute
}
