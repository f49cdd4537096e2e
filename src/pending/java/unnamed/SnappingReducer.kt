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
                // A gesture move also sets movingToCurrentLocation to true.
                state.copy(movingToCurrentLocation = true, movingByGesture = action.byGesture)
            }
            is MapMovement.MapEndMovement,
            is MapMovement.MapSiteMovement -> {
                // End and site moves clear both movement flags and the snapping mode.
                state.copy(movingToCurrentLocation = false, movingByGesture = false, snappingMode = null)
            }
            is MapMovement.MapPositionMovement -> {
                state.copy(snappingMode = SnappingMode.SNAPPING)
            }

            is MapMovement.MapSmartFittingTicked -> {
                state.copy(smartMapFittingTriggeredTime = action.triggeredTime)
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
                            // unless selectorId is also null.
                            if (zonedOrigin.resolvedSite?.snappingPoint?.id != action.selectorId) {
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
