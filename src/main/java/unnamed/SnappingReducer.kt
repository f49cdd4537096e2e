// The ride's map state (RideState2.mapState: the finger on the map, the gesture and snapping flags, the smart-fitting
// tick), which the map's padding, the camera's refit and the pickup sheet read; RideStateReducer hands it the ride's
// map movements. Joined: MapMovement.MapSmartFittingTicked -> SmartMapFittingTicked (triggeredTime -> at),
// MapSnappingMovement.selectorId -> snappingPointId, ZonedOrigin.resolvedSite -> snappingSite (as MapStateReducer has
// it), and the Boolean movingToCurrentLocation of this reducer's MapState -> MapState.moving (guess: the state's
// movingToCurrentLocation is the point of a move to the current location, a GeoPoint; moving is the flag the pickup
// sheet reads while the map moves).
package unnamed

import unnamed.MapUiState.Snapping.SnappingMode

/**
 * Each movement maps to a copy of MapState; the incoming state is never mutated.
 */
object SnappingReducer : Reducer<MapMovement, MapState, AppState> {

    override fun reduce(action: MapMovement, state: MapState, appState: AppState): MapState {
        return when (action) {
            is MapMovement.MapPointerDownMovement -> {
                state.copy(pointerDown = action.pointerDown)
            }
            is MapMovement.MapGestureMovement -> {
                // A gesture move also sets moving to true.
                state.copy(moving = true, movingByGesture = action.byGesture)
            }
            is MapMovement.MapEndMovement,
            is MapMovement.MapSiteMovement -> {
                // End and site moves clear both movement flags and the snapping mode.
                state.copy(moving = false, movingByGesture = false, snappingMode = null)
            }
            is MapMovement.MapPositionMovement -> {
                state.copy(snappingMode = SnappingMode.SNAPPING)
            }

            is MapMovement.SmartMapFittingTicked -> {
                state.copy(smartMapFittingTriggeredTime = action.at)
            }

            is MapMovement.MapSnappingMovement -> {
                // Without a selector, the mode is always set to plain snapping.
                val nextState = if (action.snappingBySelector) {
                    val lastRouteState = appState.getLastRoute(action.context)
                    if (lastRouteState != null) {
                        val zonedOrigin = lastRouteState.siteTarget as? SearchOrigin.ZonedOrigin

                        // Only a zoned origin whose snapping point differs from the selected one switches the mode
                        if (zonedOrigin != null) {
                            // A missing resolved site or snapping point counts as different,
                            // unless snappingPointId is also null.
                            if (zonedOrigin.snappingSite?.snappingPoint?.id != action.snappingPointId) {
                                state.copy(snappingMode = SnappingMode.SNAPPING_BY_SELECTOR)
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                    } else {
                        null
                    }
                } else {
                    state.copy(snappingMode = SnappingMode.SNAPPING)
                }

                // Null means no change, and the same state instance is returned.
                nextState ?: state
            }
        }
    }
}
