package unnamed

/**
 * A route point picked for a ride: which point of the route it sets (routePointType) and the place.
 */
sealed interface ScreenComponent : StateHolder8 {
    val routePointType: CatalogSession
    val location: Place
}
