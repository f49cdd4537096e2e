package com.ixratia.app.architecture.screens.home.ride.catalog

import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState.OtherCitiesTransitHubs
import unnamed.ActionReducer
import unnamed.EmptyContextHolder
import unnamed.RoutePoint
import unnamed.ScreenContract

/**
 * The catalog's other-cities transit hubs modal (CatalogReducer2 hands it its OtherCitiesTransitHubs
 * state, as its siblings CatalogFilter and ContentReducer get theirs).
 */
internal object CatalogReducer : ActionReducer<ScreenContract, OtherCitiesTransitHubs?> {

    /**
     * The back action (EmptyContextHolder, as in the sibling modals' reducers) and any picked route
     * point reset the state to null. Every other action returns the state unchanged.
     */
    override fun reduce(action: ScreenContract, state: OtherCitiesTransitHubs?): OtherCitiesTransitHubs? {
        return when (action) {
            EmptyContextHolder,
            is RoutePoint -> {
                null
            }
            else -> {
                state
            }
        }
    }
}
