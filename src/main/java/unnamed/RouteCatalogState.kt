/*
 * Models two route catalog outcomes, each carrying the ride context. The first updates the catalog
 * with a new route point state and the next session; the second closes it with new site targets.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState

sealed class RouteCatalogState {

    data class UpdateJustCatalog(
        override val context: RideContext,
        override val newRoutePointState: RoutePointState,
        override val nextSelectRoutePointType: CatalogSession
    ) : RouteCatalogState(), RideCatalogNavigation, RoutePointUpdate {

        /**
         * screen and route only expose the constructor values under the interface names.
         */
        override val screen: RoutePointState get() = newRoutePointState

        override val route: CatalogSession get() = nextSelectRoutePointType
    }

    data class Closed(
        override val context: RideContext,
        val newSiteTargets: CatalogSiteTargets
    ) : RouteCatalogState(), BaseEffect, ContextEffect, ExtendedSetMarker

}
