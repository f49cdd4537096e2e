/*
 * Describes route edits made in the catalog, and every variant carries the RideContext and the
 * site targets for the route after the edit. Update also brings the new route-point state and the
 * point type to select next. RoutePointRemoved and RoutePointDragAndDropEndedWithSwap instead
 * bring a whole CatalogRouteState and derive their targets from it.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.CatalogSession
import unnamed.CatalogSiteTargets
import unnamed.AuthClient
import unnamed.RideCatalogNavigation
import unnamed.RideContext
import unnamed.ScreenContract
import unnamed.StateHolder8
import unnamed.ViewEvent
import unnamed.RideDataSource
import unnamed.PickupTimeContract
import unnamed.RouteStateChange

/**
 * A change of a ride's route made in the catalog, with the site targets the map shows for the new route.
 */
// ComposableScreenAction (through AuthClient): the ride map's MapStateReducer reduces the route changes.
sealed class CatalogRouteAction : StateHolder8, AuthClient {

    data class UpdateAndClose(
        override val context: RideContext,
        override val newSiteTargets: CatalogSiteTargets
    ) : CatalogRouteAction(), RideDataSource, StateHolder8, PickupTimeContract, ViewEvent

    data class Update(
        override val context: RideContext,
        override val newRoutePointState: RoutePointState,
        override val nextSelectRoutePointType: CatalogSession,
        override val newSiteTargets: CatalogSiteTargets
    ) : CatalogRouteAction(), RideCatalogNavigation, ScreenContract

    data class RoutePointCleared(
        override val context: RideContext,
        override val newSiteTargets: CatalogSiteTargets
    ) : CatalogRouteAction()

    data class RoutePointRemoved(
        override val context: RideContext,
        override val newCatalogRouteState: CatalogRouteState
    ) : CatalogRouteAction(), RouteStateChange {
        /**
         * Derived from the new route state when the action is built, so the targets match it. As a
         * body property it is left out of equals, hashCode and toString, and copy recomputes it
         * from the copied state.
         */
        override val newSiteTargets: CatalogSiteTargets = newCatalogRouteState.toCatalogSiteTargets()
    }

    data class RoutePointDragAndDropEndedWithSwap(
        override val context: RideContext,
        override val newCatalogRouteState: CatalogRouteState
    ) : CatalogRouteAction(), RouteStateChange {
        override val newSiteTargets: CatalogSiteTargets = newCatalogRouteState.toCatalogSiteTargets()
    }
}
