// Written from its callers: CatalogRouteAction (RoutePointRemoved, RoutePointDragAndDropEndedWithSwap implement it)
// and RoutePointReducer (the route takes the new state).
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState

/** A change of a ride's route that carries the whole new route state. */
interface RouteStateChange : PickupTimeContract {
    val newCatalogRouteState: CatalogRouteState
}
