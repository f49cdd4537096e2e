package com.ixratia.app.architecture.screens.home.ride.catalog

import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState.OtherCitiesTransitHubs
import unnamed.ActionReducer
import unnamed.EmptyContextHolder
import unnamed.RideCatalogNavigation
import unnamed.ScreenContract

/**
 * The catalog's other-cities transit hubs modal (CatalogReducer2 hands it its OtherCitiesTransitHubs
 * state, as its siblings CatalogFilter and ContentReducer get theirs).
 */
internal object CatalogReducer : ActionReducer<ScreenContract, OtherCitiesTransitHubs?> {

    /**
     * The back action (EmptyContextHolder, as in the sibling modals' reducers) and any route point update reset the
     * state to null (the first commit's RoutePointUpdate: CatalogRouteAction.Update and RouteCatalogState.UpdateJustCatalog,
     * whose common type is RideCatalogNavigation). Every other action returns the state unchanged.
     */
    override fun reduce(action: ScreenContract, state: OtherCitiesTransitHubs?): OtherCitiesTransitHubs? {
        return when (action) {
            EmptyContextHolder,
            is RideCatalogNavigation -> {
                null
            }
            else -> {
                state
            }
        }
    }
}
