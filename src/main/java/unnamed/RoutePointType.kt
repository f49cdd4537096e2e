package unnamed

/**
 * The slots of a ride's route in the catalog, in route order: the pickup, then up to four stops.
 * Written from its callers (the catalog sheet's cells, the route reducers); code that steps through
 * the route relies on this order.
 */
enum class RoutePointType {
    PICKUP,
    POINT1,
    POINT2,
    POINT3,
    POINT4,
}

/** The catalog code names the same slots CatalogSession. */
typealias CatalogSession = RoutePointType
