/*
 * Picks the reducer for whichever pick-location variant is current, traces the action with that
 * reducer, then returns the reducer's result as the new state. The when has no else branch, so it
 * must cover every variant, and a new variant will not compile until it is routed here.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.AppState
import unnamed.ReducerTracer
import unnamed.ScreenContract
import unnamed.Transformer3

object CatalogReducer2 : Transformer3<ScreenContract, PickLocationState?, AppState> {

    override fun reduce(
        action: ScreenContract,
        state: PickLocationState?,
        appState: AppState
    ): PickLocationState? = when (state) {
        is PickLocationState.AirportPickup -> {
            ReducerTracer.instance.trace(action, ContentReducer)
            ContentReducer.reduce(action, state, appState)
        }
        is PickLocationState.PickOnMap -> {
            ReducerTracer.instance.trace(action, CatalogFilter)
            CatalogFilter.reduceState(action, state)
        }
        is PickLocationState.OtherCitiesTransitHubs -> {
            ReducerTracer.instance.trace(action, CatalogReducer)
            CatalogReducer.reduceState(action, state)
        }
        // With no current state, no reducer runs and nothing is traced.
        null -> null

    }

}
