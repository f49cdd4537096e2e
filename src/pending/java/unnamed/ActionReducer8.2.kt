package unnamed

import kotlinx.coroutines.launch

// The rest of ActionReducer8, as the first commit holds it: the branches and slices that go back into its when (and
// its fallback's state.copy) once their names are in the build. Each group says where it goes and what it waits on.
// (In ActionReducer8: the back press's ride cases, order updates, Pickup, RequestDriver, the order links, and the
// fallback's subState, ordersState and modalRideState.)
// - UpdateAddressesSuggestions: Screen.HomeScreen has no addressesSuggestions, HomeEvent no such action (and no file
//   sends or reads them).
// - RebookRide (pending T42.kt: RebookAction, ContextAware, ScreenContext in no file; pending RebookData; sent only by
//   the pending ReorderReducer): RebookKt.rideStateFor, EventParamsKt/EventParamSequencesKt (the analytics params),
//   RebookRide's data/orderId. HomeSubState.RideItem/ActiveRidesListItem are RideListItem.RideItem/Placeholder.
// - AirportPickupRequested (OrderAction.AirportPickupRequested: in no file, nothing sends it): RideContextsKt.serviceFor,
//   AirportPickupState.Flight (MapState's airport pickup is its modalState, OrderStepState.AirportPickup).
// - The fallback's slices banners (Transformer3 as an action marker, ReducerSource: Screen.HomeScreen has no banners)
//   and pendingPromocode (PendingPromocode.Entered/Used, PromocodeAction.Applied/Cleared: the field is a
//   PaymentEntryPoint, FromUser/FromDeeplink).
// ContextHolder.Modal/Inline are RideContext.Active/Idle in ActionReducer8 (see there).

private fun pendingBranches(action: EventMarker3, state: Screen.HomeScreen, appState: AppState): Screen.HomeScreen {
        val tracer = ReducerTracer.instance
        return when (action) {
            is HomeAction.UpdateAddressesSuggestions -> {
                state.copy(addressesSuggestions = action.suggestions)
            }
            is RebookRide -> {
                // A null fromHistory counts as false, so only rebooks started from history are
                // tracked.
                if (action.data.fromHistory == true) {
                    val params = EventParamSequencesKt.toParamSequence(
                        EventParamsKt.prepareParams(listOf("id" to action.orderId))
                    ).toMap()
                    val event = AnalyticsEvent("History - Journey - Rebook - Success", params, listOf(AnalyticsDestination.SNOWPLOW))
                    Analytics.scope.launch { Analytics.dispatch(event) }
                }
                // Rebook replaces an inline map, is ignored during booking, and opens as a modal
                // ride over tracking or the rides list.
                when (val subState = state.subState) {
                    is HomeSubState.RideItem -> {
                        val rideState = subState.rideState
                        when (rideState.subState) {
                            is OrderState.MapState -> {
                                state.copy(
                                    subState = HomeSubState.RideItem(
                                        RebookKt.rideStateFor(action.data, ContextHolder.Inline)
                                    ),
                                    modalState = null,
                                    sideMenuState = state.sideMenuState.copy(isOpen = false)
                                )
                            }

                            is OrderState.BookingState -> {
                                // A ride already being booked is not replaced by a rebook.
                                state
                            }

                            is OrderState.TrackingState -> {
                                state.copy(
                                    modalState = null,
                                    modalRideState = ModalRideState(
                                        rideState = RebookKt.rideStateFor(action.data, ContextHolder.Modal)
                                    ),
                                    sideMenuState = state.sideMenuState.copy(isOpen = false)
                                )
                            }
                        }
                    }
                    HomeSubState.ActiveRidesListItem -> {
                        state.copy(
                            modalState = null,
                            modalRideState = ModalRideState(
                                rideState = RebookKt.rideStateFor(action.data, ContextHolder.Modal)
                            ),
                            sideMenuState = state.sideMenuState.copy(isOpen = false)
                        )
                    }
                }
            }
            is OrderAction.AirportPickupRequested -> {
                // A context that resolves to a service opens a modal map with the flight details.
                // A null context or an unresolved one is passed to the sub-state and modal
                // reducers.
                if (action.context?.let { RideContextsKt.serviceFor(appState, it) } != null) {
                    state.copy(
                        modalRideState = ModalRideState(
                            rideState = RideState2(
                                ctx = ContextHolder.Modal,
                                subState = OrderState.MapState(
                                    airportPickupState = AirportPickupState.Flight(action.flightInformation)
                                )
                            ))
                    )
                } else {
                    tracer.trace(action, ContactSearchReducer)
                    val newSubState = ContactSearchReducer.reduce(action, state.subState, appState)
                    tracer.trace(action, ConversationReducer)
                    state.copy(
                        subState = newSubState,
                        modalState = ConversationReducer.reduce(action, state.modalState, appState)
                    )
                }
            }
            else -> {
                state.copy(
                    banners = if (action is Transformer3) {
                        tracer.trace(action, ReducerSource)
                        ReducerSource.reduceState(action, state.banners)
                    } else state.banners,
                    pendingPromocode = when (val token = state.pendingPromocode) {
                        is PendingPromocode ->
                            when (action) {
                                is PromocodeAction.Applied,
                                is PromocodeAction.Cleared ->
                                    if (token is PendingPromocode.Entered) PendingPromocode.Used else null
                                else -> token
                            }
                        null -> null
                    },
                )
            }
        }
}
