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
// - OrderUpdate: RideStateReducer, OrderStateReducer2 (pending: Reducer2, Adapter, the sort keys, OrdersState's
//   orders/removedIds/pastOrders), OrderUpdate's orders/order.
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
            is OrderUpdate -> {
                // Modal ride after an order update: any added order closes it. A cancel of the
                // tracked order closes it too.
                val newModal =
                    state.modalRideState?.let { modal ->
                        when (action) {
                            is OrderUpdate.Added -> null
                            is OrderUpdate.Changed -> {
                                when (val orderState = modal.rideState.subState) {
                                    is OrderState.TrackingState -> {
                                        val orders = action.orders.items
                                        val trackedOrder = orders.firstOrNull { it.id == orderState.orderId }
                                        // Closes tracking when the tracked order is gone or only
                                        // one order remains, since a single order is shown inline
                                        // (see the 0, 1 case below).
                                        if (trackedOrder == null || orders.size == 1) {
                                            null
                                        } else {
                                            modal
                                        }
                                    }
                                    else -> modal
                                }
                            }
                            is OrderUpdate.Cancelled -> {
                                val trackedOrderId = (modal.rideState.subState as? OrderState.TrackingState)?.orderId
                                if (action.order.id == trackedOrderId) null else modal
                            }
                        }
                    }

                // The order count picks the layout: 0 or 1 orders keep an inline ride item, and 2
                // or more show the active rides list. For example, 3 orders give
                // ActiveRidesListItem.
                val newSubState =
                    when (action.orders.items.size) {
                        0, 1 ->
                            when (val subState = state.subState) {
                                is HomeSubState.RideItem -> {
                                    tracer.trace(action, RideStateReducer)
                                    HomeSubState.RideItem.of(RideStateReducer.reduceRide(action, subState.rideState, appState))
                                }
                                else -> {
                                    // Coming from the rides list, the update is applied to a fresh
                                    // inline ride state.
                                    HomeSubState.RideItem(RideStateReducer.reduceRide(action, RideState2(ContextHolder.Inline), appState))
                                }
                            }
                        else -> HomeSubState.ActiveRidesListItem
                    }

                tracer.trace(action, OrderStateReducer2)
                val newOrdersState = OrderStateReducer2.reduce(action, state.ordersState, appState)

                // The chat closes when its order is cancelled or is missing from a changed order
                // list; an added order keeps it open.
                val newHomeChatState =
                    state.homeChatState?.takeIf { chatState ->
                        when (action) {
                            is OrderUpdate.Cancelled -> {
                                action.order.id != chatState.orderId
                            }
                            is OrderUpdate.Changed -> {
                                action.orders.items.any {
                                    it.id == chatState.orderId
                                }
                            }
                            is OrderUpdate.Added -> {
                                true
                            }
                        }
                    }

                state.copy(
                    ordersState = newOrdersState,
                    subState = newSubState,
                    modalRideState = newModal,
                    homeChatState = newHomeChatState
                )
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
