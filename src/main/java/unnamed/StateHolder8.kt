package unnamed

/**
 * An action about one ride's route (RoutePoint, CatalogRouteAction): the ride it is for.
 */
interface StateHolder8 : Action2 {
    val context: RideContext
}
