package unnamed

import kotlinx.coroutines.launch

// The rest of ActionReducer8, as the first commit holds it: the branches and slices that go back into its when (and
// its fallback's state.copy) once their names are in the build. Each group says where it goes and what it waits on.
// - The back press's ride cases (after the side menu case): an open modal ride, then the inline ride item. Wait on
//   RideStateReducer (the ride's reducer: no file holds it; RideAction.kt names its actions).
// - UpdateAddressesSuggestions: Screen.HomeScreen has no addressesSuggestions (nor HomeEvent the action).
// - Pickup and RequestDriver: ScreenStateReducer.reducePickup (pending ContentStateReducer.reduce, over AppAction.Pickup),
//   RideStateKt.reduceRequestDriver/bookingStateFor, PaymentHolder's ride fields (swapAfterBooking, paymentState,
//   serviceOption: RideState2 holds no userState).
// - ShowOrder/ShowOrderDetails/ShowOrderPayments: OrdersReducer.reduceOrderAction (pending OrdersReducer is the
//   feedback records' reducer, not this one).
// - RebookRide: RebookKt.rideStateFor, EventParamsKt/EventParamSequencesKt, RebookRide's data/orderId.
// - OrderUpdate is in ActionReducer8 (RideStateReducer holds only its order-update part).
// - AirportPickupRequested: RideContextsKt.serviceFor, AirportPickupState.Flight, ContactSearchReducer (pending: Marker5,
//   ReducerMonitor, RideStateReducer).
// - The fallback's slices subState (SubStateAction, ContactSearchReducer), ordersState (Sendable, OrderStateReducer2),
//   banners (Transformer3, ReducerSource: Screen.HomeScreen has no banners), modalRideState (RideStateReducer) and
//   pendingPromocode (PendingPromocode.Entered/Used, PromocodeAction.Applied/Cleared; the field is a PaymentEntryPoint).
// ContextHolder.Modal/Inline are RideContext.Active/Idle in ActionReducer8 (see there).

private fun pendingBranches(action: EventMarker3, state: Screen.HomeScreen, appState: AppState): Screen.HomeScreen {
        val tracer = ReducerTracer.instance
        return when (action) {
            is EmptyContextHolder -> {
                when {
                    state.modalRideState != null -> {
                        val newRideState = RideStateReducer.reduceRide(
                            action,
                            state.modalRideState.rideState,
                            appState
                        )

                        val newModalRideState = ModalRideState(newRideState)

                        // If the ride reducer left the modal ride unchanged, back press closes the
                        // modal ride instead.
                        if (newModalRideState == state.modalRideState) {
                            state.copy(
                                modalRideState = null
                            )
                        } else {
                            state.copy(
                                modalRideState = newModalRideState
                            )
                        }
                    }
                    else -> {
                        // Only an inline ride item handles back press here; any other sub-state is
                        // kept as is.
                        when (val subState = state.subState) {
                            is HomeSubState.RideItem -> {
                                tracer.trace(action, RideStateReducer)
                                state.copy(
                                    subState = HomeSubState.RideItem.of(RideStateReducer.reduceRide(action, subState.rideState, appState)))
                            }
                            else -> state.copy(subState = subState)
                        }
                    }
                    else -> state
                }
            }
            is HomeAction.UpdateAddressesSuggestions -> {
                state.copy(addressesSuggestions = action.suggestions)
            }
            is OrderAction.Pickup -> {
                // Pickup updates an open modal ride first; otherwise the target depends on the
                // inline sub-state, and any other sub-state throws.
                val modalRideState = state.modalRideState
                when {
                    modalRideState != null -> {
                        state.copy(
                            modalRideState = ModalRideState(
                                rideState = ScreenStateReducer.reducePickup(action, modalRideState.rideState)
                            )
                        )
                    }
                    state.subState is HomeSubState.RideItem -> {
                        state.subState.rideState
                            .let {
                                when (it.subState) {
                                    is OrderState.MapState,
                                    is OrderState.BookingState -> {
                                        state.copy(
                                            subState = HomeSubState.RideItem.of(ScreenStateReducer.reducePickup(action, it)),
                                            modalState = null
                                        )
                                    }
                                    is OrderState.TrackingState -> {
                                        // While a ride is being tracked inline, pickup opens a
                                        // fresh modal ride on a map, so the tracking view is left
                                        // untouched.
                                        val mapState = OrderState.MapState()

                                        state.copy(
                                            modalRideState = ModalRideState(
                                                RideState2(
                                                    ctx = ContextHolder.Modal,
                                                    userState = PaymentHolder(action.swapAfterBooking, null, action.serviceId),
                                                    subState = mapState
                                                ))
                                        )
                                    }
                                }
                            }
                    }
                    // With several active rides listed, pickup always opens in a modal ride.
                    state.subState is HomeSubState.ActiveRidesListItem -> {
                        val mapState = OrderState.MapState()

                        state.copy(
                            modalRideState = ModalRideState(
                                rideState = RideState2(
                                    ctx = ContextHolder.Modal,
                                    userState = PaymentHolder(action.swapAfterBooking, null, action.serviceId),
                                    subState = mapState
                                ))
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is OrderAction.RequestDriver -> {
                // Same routing as pickup: the modal ride first, then the inline map or booking,
                // else a new modal ride.
                val modalRideState = state.modalRideState
                when {
                    modalRideState != null -> {
                        state.copy(
                            modalRideState = ModalRideState(
                                rideState = RideStateKt.reduceRequestDriver(action, modalRideState.rideState)
                            )
                        )
                    }
                    state.subState is HomeSubState.RideItem -> {
                        state.subState.rideState
                            .let {
                                when (it.subState) {
                                    is OrderState.MapState,
                                    is OrderState.BookingState -> {
                                        state.copy(
                                            subState = HomeSubState.RideItem.of(RideStateKt.reduceRequestDriver(action, it)),
                                            modalState = null
                                        )
                                    }
                                    is OrderState.TrackingState -> {
                                        // Tracking stays inline; the driver request opens a modal
                                        // ride in booking state with no payment and no swap after
                                        // booking.
                                        state.copy(
                                            modalRideState = ModalRideState(
                                                RideState2(
                                                    ctx = ContextHolder.Modal,
                                                    userState = PaymentHolder(
                                                        swapAfterBooking = false,
                                                        paymentState = null,
                                                        serviceOption = action.data.serviceId
                                                    ),
                                                    subState = RideStateKt.bookingStateFor(action)
                                                ))
                                        )
                                    }
                                }
                            }
                    }
                    state.subState is HomeSubState.ActiveRidesListItem -> {
                        state.copy(
                            modalRideState = ModalRideState(
                                rideState = RideState2(
                                    ctx = ContextHolder.Modal,
                                    userState = PaymentHolder(
                                        swapAfterBooking = false,
                                        paymentState = null,
                                        serviceOption = action.data.serviceId
                                    ),
                                    subState = RideStateKt.bookingStateFor(action)
                                ))
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is OrderAction.ShowOrder -> {
                OrdersReducer.reduceOrderAction(action, state)
            }
            is OrderAction.ShowOrderDetails -> {
                OrdersReducer.reduceOrderAction(action, state)
            }
            is OrderAction.ShowOrderPayments -> {
                OrdersReducer.reduceOrderAction(action, state)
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
                    subState =
                        if (action is SubStateAction) {
                            tracer.trace(action, ContactSearchReducer)
                            ContactSearchReducer.reduce(action, state.subState, appState)
                        } else state.subState,
                    ordersState = if (action is Sendable) {
                        tracer.trace(action, OrderStateReducer2)
                        OrderStateReducer2.reduce(action, state.ordersState, appState)
                    } else state.ordersState,
                    banners = if (action is Transformer3) {
                        tracer.trace(action, ReducerSource)
                        ReducerSource.reduceState(action, state.banners)
                    } else state.banners,
                    modalRideState = state.modalRideState?.let {
                        it.copy(
                            rideState = if (action is RideAction) {
                                tracer.trace(action, RideStateReducer)
                                RideStateReducer.reduce(action, it.rideState, appState)
                            } else it.rideState
                        )
                    },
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
