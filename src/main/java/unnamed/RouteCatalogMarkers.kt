// Written from its callers: RouteCatalogState (UpdateJustCatalog overrides RoutePointUpdate's screen and route with its
// new point and the type to select next; Closed is a ContextEffect beside BaseEffect).
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState

/** A change of one route point: the point's new state ([screen]) and the type selected after it ([route]). */
interface RoutePointUpdate {
    val screen: RoutePointState
    val route: CatalogSession
}

/** Marks an effect that belongs to one ride context. */
interface ContextEffect
