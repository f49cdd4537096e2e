// Written from their caller: RideCatalogReducer, which builds the pickup's and the confirmation's catalog points with
// them (PickupRouteFactory(siteFormatter, reducer, last index), ConfirmationRouteFactory(type to select, siteFormatter,
// reducer, last index)), as RideCatalogItemFactory builds the active ride's: each point from its site target,
// type and index, its add/remove button from the reducer's actionFor (ADD on the last point).
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.architecture.screens.home.ride.catalog.createRoutePointState

/**
 * The pickup catalog's points: the last one is selected unless it is the pickup itself (a lone pickup leaves the
 * empty stop slot selected).
 */
internal class PickupRouteFactory(
    private val siteFormatter: SiteFormatter,
    private val reducer: RideCatalogReducer,
    private val lastIndex: Int,
) : (SearchOrigin, CatalogSession, Int) -> RoutePointState {
    override fun invoke(siteTarget: SearchOrigin, type: CatalogSession, index: Int): RoutePointState = with(reducer) {
        siteTarget.createRoutePointState(type, lastIndex != 0 && index == lastIndex, siteFormatter, type.actionFor(index == lastIndex))
    }
}

/** The confirmation catalog's points: the point of [selectedType] (the one the catalog was asked for) is selected. */
internal class ConfirmationRouteFactory(
    private val selectedType: CatalogSession,
    private val siteFormatter: SiteFormatter,
    private val reducer: RideCatalogReducer,
    private val lastIndex: Int,
) : (SearchOrigin, CatalogSession, Int) -> RoutePointState {
    override fun invoke(siteTarget: SearchOrigin, type: CatalogSession, index: Int): RoutePointState = with(reducer) {
        siteTarget.createRoutePointState(type, type == selectedType, siteFormatter, type.actionFor(index == lastIndex))
    }
}
