/*
 * Reduces the airport-pickup state for an action and returns null when there is no state or the
 * screen should hold none; CatalogReducer2 passes that null on as the whole pick-location state.
 * Bottom-sheet work is delegated to Reducer2 on the sub-state, while a pick from the map only sets
 * pinProgress.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.AirportPickupAction
import unnamed.AppState
import unnamed.BottomSheetContract
import unnamed.EmptyContextHolder
import unnamed.Reducer2
import unnamed.ReducerTracer
import unnamed.RoutePoint
import unnamed.ScreenContract
import unnamed.Transformer3

object ContentReducer : Transformer3<ScreenContract, PickLocationState.AirportPickup?, AppState> {

    override fun reduce(
        action: ScreenContract,
        state: PickLocationState.AirportPickup?,
        appState: AppState
    ): PickLocationState.AirportPickup? = state?.let { airportState: PickLocationState.AirportPickup ->
        when (action) {
            // This is matched by equality against the object, so the sub-state is reduced here
            // without a trace call.
            EmptyContextHolder -> {
                val newSubState = Reducer2.reduce(EmptyContextHolder, airportState.subState, appState)
                // an unchanged sub-state yields no state
                if (newSubState != airportState.subState) {
                    airportState.copy(subState = newSubState)
                } else {
                    null
                }
            }
            is AirportPickupAction.Dismiss -> null
            is RoutePoint.FromMap -> {
                airportState.copy(subState = airportState.subState.copy(pinProgress = true))
            }
            else -> {
                var subState = airportState.subState
                // Only bottom-sheet actions reach Reducer2, and the tracer sees them first. Any
                // other action keeps the sub-state as it was.
                if (action is BottomSheetContract) {
                    ReducerTracer.instance.trace(action, Reducer2)
                    subState = Reducer2.reduce(action, subState, appState)
                }
                // Always builds a new AirportPickup, which equals the old one when the action was
                // not a bottom-sheet action.
                airportState.copy(subState = subState)
            }
        }
    }

}
