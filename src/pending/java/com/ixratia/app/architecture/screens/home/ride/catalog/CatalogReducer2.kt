package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.AppState
import unnamed.MiscHelpers
import unnamed.ScreenContract
import unnamed.Transformer3

object CatalogReducer2 : Transformer3<ScreenContract, PickLocationState, AppState> {

    override fun reduce(
        action: ScreenContract,
        state: PickLocationState?,
        appState: AppState
    ): PickLocationState? = when (state) {
        is PickLocationState.AirportPickupState -> {
            // Each branch calls beforeReduce with the same reducer it then uses.
            MiscHelpers.beforeReduce(action, ContentReducer)
            ContentReducer.reduce(action, state, appState)
        }
        is PickLocationState.PickOnMapState -> {
            MiscHelpers.beforeReduce(action, CatalogFilter)
            CatalogFilter.reduceState(action, state)
        }
        is PickLocationState.OtherCitiesTransitHubsState -> {
            MiscHelpers.beforeReduce(action, CatalogReducer)
            CatalogReducer.reduceState(action, state)
        }
        null -> null

    }

}
