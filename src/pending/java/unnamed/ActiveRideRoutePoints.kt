package unnamed

/**
 * Pickup is always present; each of the four further points may be null.
 */
public data class ActiveRideRoutePoints(
    val pickup: RoutePoint,
    val point1: RoutePoint?,
    val point2: RoutePoint?,
    val point3: RoutePoint?,
    val point4: RoutePoint?
)
