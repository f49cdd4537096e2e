// Joined: Route2 -> RouteStatus (the tracked ride's driverRoute, which the route update carries).
package unnamed

/**
 * Either the route is unchanged, or a replacement driver route.
 */
sealed class DriverRouteState {
    data object NotModified : DriverRouteState()
    data class Route(val driverRoute: RouteStatus) : DriverRouteState()
}
