package unnamed

/**
 * Either the route is unchanged, or a replacement driver route.
 */
sealed class DriverRouteState {
    data object NotModified : DriverRouteState()
    data class Route(val driverRoute: Route2) : DriverRouteState()
}
