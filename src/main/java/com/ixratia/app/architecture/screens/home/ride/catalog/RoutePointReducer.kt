package com.ixratia.app.architecture.screens.home.ride.catalog

import com.ixratia.commons.geosearch.AutocompleteResult
import unnamed.AddRemoveButton.ADD
import unnamed.AddRemoveButton.NONE
import unnamed.AddRemoveButton.REMOVE
import unnamed.PickupTimeContract
import unnamed.RideCatalogNavigation
import unnamed.RoutePointType.POINT4
import unnamed.ActionReducer
import unnamed.RouteStateChange
import unnamed.SearchState

/**
 * Turns route actions into a new route list. List position i always holds the point whose type has
 * ordinal i, or null for an absent point. Actions not matched below return the state unchanged.
 */
internal object RoutePointReducer : ActionReducer<PickupTimeContract, CatalogRouteState> {

    // A point keeps its enabled flag, the lock its catalog set when building it (an active ride's pickup): choosing
    // a point selects it and never locks it, as the cell takes taps and typing only while enabled
    private fun RoutePointState.asEnabled(
        isLastAddedPointState: Boolean
    ) = isEnabled

    override fun reduce(
        action: PickupTimeContract,
        state: CatalogRouteState
    ): CatalogRouteState {
        val routePoints = state.routePoints
        return when (action) {
            is RoutePointAction.RoutePointClicked -> {
                // Only the clicked type ends up selected. Null slots stay null.
                val routePointClickedState = routePoints.map {
                    val isClickedRPState = it?.type == action.type
                    it?.copy(
                        isEnabled = it.asEnabled(isClickedRPState),
                        isSelected = isClickedRPState
                    )
                }
                CatalogRouteState(routePoints = routePointClickedState)
            }
            is RoutePointAction.RoutePointInputChanged -> {
                // Replaces only the input text of the point of the action's type and keeps its other
                // fields.
                // The point's search stays only while the trimmed input is non-empty (the first commit's
                // CallbackDispatcher2 case 12).
                state.updateRoutePoint(action.type) {
                    copy(text = action.input, searchState = if (action.input.trim().isNotEmpty()) searchState else null)
                }
            }
            is RoutePointAction.SearchStarted -> {
                // The point's search content shows it searching (the first commit's ValueMapper2 default case).
                state.updateRoutePoint(action.type) {
                    copy(isLoading = true, searchState = CatalogContentState.Search(SearchState.Searching))
                }
            }
            is RoutePointAction.SearchDone -> {
                // The answer becomes the point's search content: its places, a failure or too short an input.
                state.updateRoutePoint(action.type) {
                    val subState = when (val result = action.autocompleteResult) {
                        is AutocompleteResult.Success -> SearchState.Results(result.query, result.results, result.zones)
                        is AutocompleteResult.Failure -> SearchState.Failed
                        AutocompleteResult.InsufficientInput -> SearchState.InsufficientInput
                    }
                    copy(isLoading = false, searchState = CatalogContentState.Search(subState))
                }
            }
            is RideCatalogNavigation -> {
                // The slot whose index equals the screen type's ordinal is replaced wholesale by
                // action.newRoutePointState. Every other point is selected only if its type
                // equals action.nextSelectRoutePointType.
                val lastRPStateNavigation = routePoints.mapIndexed { index, state ->
                    when {
                        index == action.newRoutePointState.type.ordinal -> action.newRoutePointState
                        else -> {
                            val isLastAddedPointState = state?.type == action.nextSelectRoutePointType
                            state?.copy(
                                isEnabled = state.asEnabled(isLastAddedPointState),
                                isSelected = isLastAddedPointState
                            )
                        }
                    }
                }
                CatalogRouteState(routePoints = lastRPStateNavigation)
            }
            is RoutePointAction.AddRoutePoint -> {
                // The last non-null slot decides the next type. This throws IllegalStateException
                // if every slot is null.
                val lastRoutePointState = routePoints
                    .findLast { it != null }
                    ?: error("No route point with not null state")
                // If this is null, no slot is filled, but every existing point is still deselected
                // below.
                val nextType = lastRoutePointState.type.getNextType()

                val nextRPState = routePoints.mapIndexed { index, state ->
                    when {
                        // The new point is written at its type's ordinal, so it replaces whatever
                        // that slot held.
                        nextType != null && index == nextType.ordinal -> {
                            val addRemoveState = when (nextType) {
                                // POINT4 gets NONE instead of ADD.
                                POINT4 -> NONE
                                else -> ADD
                            }
                            RoutePointState(
                                type = nextType,
                                text = "",
                                isSelected = true,
                                addRemoveState = addRemoveState,
                                siteTarget = null,
                                isHidden = false
                            )
                        }
                        else -> {
                            // The point that held ADD becomes REMOVE, so in this list only the
                            // newly created point can carry ADD.
                            if (state?.addRemoveState == ADD) {
                                state?.copy(
                                    isEnabled = state.asEnabled(false),
                                    isSelected = false,
                                    addRemoveState = REMOVE
                                )
                            } else {
                                state?.copy(
                                    isEnabled = state.asEnabled(false),
                                    isSelected = false
                                )
                            }
                        }
                    }
                }
                CatalogRouteState(routePoints = nextRPState)
            }
            is RoutePointAction.AddRoutePointErrorShown -> action.newCatalogRouteState
            is RoutePointAction.ClearRoutePoint -> {
                state.updateRoutePoint(action.type) {
                    copy(text = "")
                }
            }
            is RoutePointAction.DragStarted -> {
                // The dragged point is matched by comparing type to action.type. Every point is
                // deselected, and its enabled flag falls back to isEditable.
                val routePointStates = routePoints.map {
                    it?.copy(
                        isDragging = it.type == action.type,
                        isSelected = false,
                        isEnabled = it.isEditable
                    )
                }

                CatalogRouteState(routePoints = routePointStates)
            }
            is RoutePointAction.DragSwap -> {
                // Relies on the isDragging flag set by DragStarted. Without it, the swap is
                // ignored.
                val draggedState = routePoints.find { it?.isDragging == true }
                val swappedState = routePoints.find { it?.type == action.swappedType }

                when {
                    draggedState == null -> state
                    // A missing swapped type, or a swap with itself, leaves the state unchanged.
                    swappedState == null || draggedState == swappedState -> state
                    else -> {
                        // The dragged and the swapped point exchange their add/remove states
                        val updatedRoutePoints = routePoints.map { state ->
                            when (state?.type) {
                                // Only the add/remove states are exchanged here. List positions
                                // are not reordered.
                                draggedState.type -> state?.copy(
                                    addRemoveState = swappedState.addRemoveState
                                )
                                swappedState.type -> state?.copy(
                                    addRemoveState = draggedState.addRemoveState
                                )
                                else -> state
                            }
                        }

                        CatalogRouteState(routePoints = updatedRoutePoints)
                    }
                }
            }
            is RouteStateChange -> action.newCatalogRouteState
            is RoutePointAction.DragAndDropEndedWithOutSwap -> action.newCatalogRouteState
            else -> state
        }
    }
}
