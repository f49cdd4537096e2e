/*
 * Extends PickupTimeContract with two read-only values: a CatalogSession and a RoutePointState.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState

interface RideCatalogNavigation : PickupTimeContract {
    val nextSelectRoutePointType: CatalogSession
    val newRoutePointState: RoutePointState
}
