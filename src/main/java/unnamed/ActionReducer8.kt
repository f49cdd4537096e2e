/*
 * Reduces the home screen: each action, with the current HomeScreen and the app state, yields that
 * state itself or a copy of it. A back press takes off one layer at a time, in a fixed order: the
 * home chat, then a modal, the side menu, the modal ride, and last the inline ride. If nothing
 * changed, it dispatches an unhandled back event. Ride-starting actions either rework the inline
 * ride item while it is on its map or booking step, or open a modal ride over tracking or the
 * active-rides placeholder. Order updates pick the inline item or the placeholder from the active
 * order count, and they drop a modal ride or chat whose order is gone. Every other action fans out
 * to per-field reducers chosen by marker type, and each reducer is traced just before it runs.
 */
package unnamed

import kotlinx.coroutines.launch

object ActionReducer8 : Reducer<EventMarker3, Screen.HomeScreen, AppState> {

    override fun reduce(action: EventMarker3, state: Screen.HomeScreen, appState: AppState): Screen.HomeScreen {
        // One tracer serves the whole call, and every sub-reducer call is traced right before it
        // runs.
        val tracer = ReducerTracer.instance
        // The first matching branch wins. An action caught by a specific branch never reaches the
        // per-field fallback at the end, even if it also carries one of the fallback's marker
        // types.
        return when (action) {
            is EmptyContextHolder -> {
                // Back press closes the innermost open layer
                when {
                    // The chat is checked first. With a chat and a modal both open, the press goes
                    // only to HomeChatReducer and the modal is left untouched.
                    state.homeChatState != null -> {
                        state.copy(homeChatState = HomeChatReducer.reduceChat(action, state.homeChatState))
                    }
                    // A pay-debt sheet returns the very same state. A back press then neither
                    // changes the sheet nor reaches any lower layer, and since this branch is not
                    // the last one, no unhandled back event is sent.
                    state.modalState is ScreenState5.PayDebtSheet -> {
                        state
                    }
                    state.modalState != null -> {
                        // The modal's own reducer gets the press first.
                        val newModalState = ConversationReducer.reduce(action, state.modalState, appState)
                        // An equal result means the modal reducer did not handle the press. That
                        // counts as a close: the close analytics for that modal type fire, then
                        // the modal is cleared. A changed result is kept as the new modal.
                        if (newModalState == state.modalState) {
                            when (newModalState) {
                                is ScreenState5.Rate -> {
                                    Analytics.rideRating.trackClose(newModalState.rateState.order.data.id)
                                }
                                is ScreenState5.History -> {
                                    // Each close event carries null params and goes only to
                                    // SNOWPLOW. It is launched in Analytics.scope, so the reducer
                                    // returns without waiting for the dispatch.
                                    val event = AnalyticsEvent("History - Close", null, listOf(AnalyticsDestination.SNOWPLOW))
                                    Analytics.scope.launch { Analytics.dispatch(event) }
                                }
                                is ScreenState5.Payment -> {
                                    val event = AnalyticsEvent("Payments - Close", null, listOf(AnalyticsDestination.SNOWPLOW))
                                    Analytics.scope.launch { Analytics.dispatch(event) }
                                }
                                is ScreenState5.GooglePaySheet -> {
                                    val event = AnalyticsEvent("Debts - Payments - Close", null, listOf(AnalyticsDestination.SNOWPLOW))
                                    Analytics.scope.launch { Analytics.dispatch(event) }
                                }
                                is ScreenState5.PayDebtSheet -> Analytics.debts.trackNotificationClose()
                                else -> {}
                            }
                            // Every modal type is cleared here, including types with no close
                            // event.
                            state.copy(
                                modalState = null
                            )
                        } else {
                            state.copy(modalState = newModalState)
                        }
                    }
                    // The side menu closes in two presses. For example, with isOpen true and
                    // showDimmer true, the first press only hides the dimmer and the second sets
                    // isOpen false.
                    state.sideMenuState.isOpen -> {
                        if (state.sideMenuState.showDimmer) {
                            state.copy(
                                sideMenuState = state.sideMenuState.copy(showDimmer = false)
                            )
                        } else {
                            state.copy(
                                sideMenuState = state.sideMenuState.copy(isOpen = false)
                            )
                        }
                    }
                    state.modalRideState != null -> {
                        // The ride reducer gets the press, and its result is wrapped and compared
                        // by equality with the current modal ride. An equal result means the ride
                        // did not use the press, so the modal ride is dismissed; a changed one
                        // replaces it.
                        val newRideState = RideStateReducer.reduceRide(
                            action,
                            state.modalRideState.rideState,
                            appState
                        )

                        val newModalRideState = ModalRideState(newRideState)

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
                        // Only a RideItem has its ride reduced. Any other sub-state is copied
                        // unchanged, which gives a copy equal to state, so the check below treats
                        // it as unhandled.
                        when (val subState = state.subState) {
                            is RideListItem.RideItem -> {
                                tracer.trace(action, RideStateReducer)
                                state.copy(
                                    subState = RideListItem.RideItem.of(RideStateReducer.reduceRide(action, subState.rideState, appState)))
                            }
                            else -> state.copy(subState = subState)
                        }.also {
                            // Nothing at home went back: the press is the activity's unhandled one, which finishes it.
                            if (it == state) AppEvents.dispatch(UnhandledBackPressEvent)
                        }
                    }
                }
            }
            is AppAction.Pickup -> {
                // Pickup updates an open modal ride first; otherwise the target depends on the
                // inline sub-state.
                val modalRideState = state.modalRideState
                // Modal ride beats the inline RideItem, which beats the Placeholder. Any other
                // sub-state throws NoWhenBranchMatchedException.
                when {
                    modalRideState != null -> {
                        // Only the modal ride's state goes through ContentStateReducer; the inline
                        // sub-state and any modal are left as they are.
                        state.copy(
                            modalRideState = ModalRideState(
                                rideState = ContentStateReducer.reduce(action, modalRideState.rideState)
                            )
                        )
                    }
                    state.subState is RideListItem.RideItem -> {
                        state.subState.rideState
                            .let {
                                // This when is the value of the let and has no else. The compiler
                                // therefore requires MapState, BookingState and TrackingState to
                                // cover every OrderState.
                                when (it.subState) {
                                    is OrderState.MapState,
                                    is OrderState.BookingState -> {
                                        // On the map or booking step, the inline ride is reduced
                                        // in place and any open modal is cleared.
                                        state.copy(
                                            subState = RideListItem.RideItem.of(ContentStateReducer.reduce(action, it)),
                                            modalState = null
                                        )
                                    }
                                    is OrderState.TrackingState -> {
                                        // While the inline ride is tracking, it is left alone. A
                                        // new modal ride opens in Active context on a fresh map
                                        // step, with the action's service preselected and its
                                        // showServicePicker flag passed on for the deeplink
                                        // picker.
                                        val mapState = OrderState.MapState()

                                        state.copy(
                                            modalRideState = ModalRideState(
                                                RideState2(
                                                    context = RideContext.Active,
                                                    servicesState = ServicePickerState(
                                                        selectedServiceId = action.serviceId,
                                                        showServicePickerForDeeplink = action.showServicePicker
                                                    ),
                                                    subState = mapState
                                                ))
                                        )
                                    }
                                }
                            }
                    }
                    // Over the active-rides placeholder, the result matches the tracking case: a
                    // new Active modal ride on a fresh map step, replacing any modal ride already
                    // open.
                    state.subState is RideListItem.Placeholder -> {
                        val mapState = OrderState.MapState()

                        state.copy(
                            modalRideState = ModalRideState(
                                rideState = RideState2(
                                    context = RideContext.Active,
                                    servicesState = ServicePickerState(
                                        selectedServiceId = action.serviceId,
                                        showServicePickerForDeeplink = action.showServicePicker
                                    ),
                                    subState = mapState
                                ))
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is AppAction.RequestDriver -> {
                val modalRideState = state.modalRideState
                when {
                    // Mirrors the Pickup branch, but reduceRequestDriver reworks an open modal
                    // ride instead of ContentStateReducer.
                    modalRideState != null -> {
                        state.copy(
                            modalRideState = ModalRideState(
                                rideState = reduceRequestDriver(action, modalRideState.rideState)
                            )
                        )
                    }
                    state.subState is RideListItem.RideItem -> {
                        state.subState.rideState
                            .let {
                                when (it.subState) {
                                    is OrderState.MapState,
                                    is OrderState.BookingState -> {
                                        // On the map or booking step, the inline ride takes the
                                        // driver request directly and any open modal is cleared.
                                        state.copy(
                                            subState = RideListItem.RideItem.of(reduceRequestDriver(action, it)),
                                            modalState = null
                                        )
                                    }
                                    is OrderState.TrackingState -> {
                                        // Tracking stays inline; the driver request opens a modal
                                        // ride in booking state with no swap after booking.
                                        state.copy(
                                            modalRideState = ModalRideState(
                                                RideState2(
                                                    context = RideContext.Active,
                                                    servicesState = ServicePickerState(
                                                        selectedServiceId = action.data.serviceId,
                                                        showServicePickerForDeeplink = false
                                                    ),
                                                    subState = bookingStateFor(action)
                                                ))
                                        )
                                    }
                                }
                            }
                    }
                    // Same as tracking: a modal ride opens on the booking state built from the
                    // action, and the service picker's deeplink flag stays false.
                    state.subState is RideListItem.Placeholder -> {
                        state.copy(
                            modalRideState = ModalRideState(
                                rideState = RideState2(
                                    context = RideContext.Active,
                                    servicesState = ServicePickerState(
                                        selectedServiceId = action.data.serviceId,
                                        showServicePickerForDeeplink = false
                                    ),
                                    subState = bookingStateFor(action)
                                ))
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is AppAction.ShowOrders -> {
                // All three order-link actions go to OrderLinkReducer with only the home state;
                // the app state is not passed.
                OrderLinkReducer.reduceOrderAction(action, state)
            }
            is AppAction.ShowOrderDetails -> {
                OrderLinkReducer.reduceOrderAction(action, state)
            }
            is AppAction.ShowOrderPayments -> {
                OrderLinkReducer.reduceOrderAction(action, state)
            }
            is HomeEvent.OpenChat -> {
                // Opening a chat replaces any existing chat state with a fresh one for the given
                // order, with no photo and no modal.
                state.copy(
                    homeChatState = HomeChatState(
                        orderId = action.orderId,
                        photoFile = null,
                        modalState = null
                    )
                )
            }
            is HomeEvent.CloseChat -> {
                state.copy(
                    homeChatState = null
                )
            }
            is HomeEvent.OpenBookMore -> {
                // The action, seen as an Action2, sets the side menu. OpenSideMenu opens it, a
                // CancellableContract closes it, and ManifestoState.OpenManifesto shows the
                // dimmer; anything else leaves it as is. In every case the modal ride is replaced
                // by a default Active ride state.
                val sideMenuAction: Action2 = action
                // A modal ride (the first commit's ContextHolder.Modal) is RideContext.Active, as the order
                // reducer opens a ride over the active rides list; an inline one (ContextHolder.Inline) is Idle.
                state.copy(
                    modalRideState = ModalRideState(
                        rideState = RideState2(RideContext.Active)
                    ),
                    sideMenuState = when {
                        sideMenuAction == SideMenuAction.OpenSideMenu -> state.sideMenuState.copy(isOpen = true)
                        sideMenuAction is CancellableContract -> state.sideMenuState.copy(isOpen = false)
                        sideMenuAction is ViewStateContract && sideMenuAction == ManifestoState.OpenManifesto ->
                            state.sideMenuState.copy(showDimmer = true)
                        else -> state.sideMenuState
                    },
                )
            }
            is HomeEvent.OpenActiveOrder -> {
                // Opens a modal ride tracking the given order, replacing any modal ride already
                // open; the inline sub-state is not touched.
                state.copy(
                    modalRideState = ModalRideState(
                        rideState = RideState2(
                            context = RideContext.Active,
                            subState = OrderState.TrackingState(action.orderId)
                        )
                    )
                )
            }
            is OrderUpdate -> {
                // With no modal ride, this stays null. Added always dismisses it. Changed
                // dismisses a tracking modal whose order is no longer active, or when only one
                // order remains; for example, tracking order 7 with active orders [7] gives null,
                // [7, 9] keeps it, and [9, 12] gives null. Cancelled dismisses it only when the
                // cancelled order is the one tracked. Modals on other steps survive a Changed.
                val newModal =
                    state.modalRideState?.let { modal ->
                        when (action) {
                            is OrderUpdate.Added -> null
                            is OrderUpdate.Changed -> {
                                when (val orderState = modal.rideState.subState) {
                                    is OrderState.TrackingState -> {
                                        val orders = action.updateData.activeOrders
                                        val trackedOrder = orders.firstOrNull { it.id == orderState.orderId }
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
                                if (action.cancelledOrder.id == trackedOrderId) null else modal
                            }
                        }
                    }

                // The order count picks the layout: 0 or 1 orders keep an inline ride item, and 2
                // or more show the active rides list. For example, 3 orders give
                // the list's Placeholder item.
                val newSubState =
                    when (action.updateData.activeOrders.size) {
                        // An existing RideItem is reduced with the update. Any other sub-state is
                        // replaced by a new RideItem built by reducing a fresh Idle ride state;
                        // for example, the placeholder left with 1 order after a cancel becomes an
                        // inline item.
                        0, 1 ->
                            when (val subState = state.subState) {
                                is RideListItem.RideItem -> {
                                    tracer.trace(action, RideStateReducer)
                                    RideListItem.RideItem.of(RideStateReducer.reduceRide(action, subState.rideState, appState))
                                }
                                else -> {
                                    RideListItem.RideItem(RideStateReducer.reduceRide(action, RideState2(RideContext.Idle), appState))
                                }
                            }
                        else -> RideListItem.Placeholder
                    }

                // The orders state is reduced for every OrderUpdate, whatever the layout chosen
                // above.
                tracer.trace(action, OrderStateReducer2)
                val newOrdersState = OrderStateReducer2.reduce(action, state.ordersState, appState)

                // The chat stays open unless its order is gone. A Cancelled update closes it only
                // for the chat's own order. A Changed update keeps it only while the chat's order
                // is still among the active orders. An Added update always keeps it. A missing
                // chat stays null.
                val newHomeChatState =
                    state.homeChatState?.takeIf { chatState ->
                        when (action) {
                            is OrderUpdate.Cancelled -> {
                                action.cancelledOrder.id != chatState.orderId
                            }
                            is OrderUpdate.Changed -> {
                                action.updateData.activeOrders.any {
                                    it.id == chatState.orderId
                                }
                            }
                            is OrderUpdate.Added -> {
                                true
                            }
                        }
                    }

                // The orders state, sub-state, modal ride and chat all change together in this one
                // copy.
                state.copy(
                    ordersState = newOrdersState,
                    subState = newSubState,
                    modalRideState = newModal,
                    homeChatState = newHomeChatState
                )
            }
            is RebookRide -> {
                // A null fromHistory counts as false, so only rebooks started from history are
                // tracked. (The data's fromHistory is ScreenState3's isEnabled.)
                if (action.data.isEnabled() == true) {
                    // The order id is the only "id" pair. It passes through filterParams and
                    // mapParams before becoming the event's parameter map.
                    val params = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("id" to action.orderId))).toMap()
                    val event = AnalyticsEvent("History - Journey - Rebook - Success", params, listOf(AnalyticsDestination.SNOWPLOW))
                    Analytics.scope.launch { Analytics.dispatch(event) }
                }
                // This when has no else and is used as a value. The compiler therefore requires
                // RideItem and Placeholder to be the only RideListItem cases.
                when (val subState = state.subState) {
                    is RideListItem.RideItem -> {
                        val rideState = subState.rideState
                        when (rideState.subState) {
                            is OrderState.MapState -> {
                                // On the map step, the inline ride is rebuilt from the rebook
                                // data, keeping its current context. Any modal is cleared and the
                                // side menu is closed.
                                state.copy(
                                    // The first commit's ContextHolder.Inline: the inline ride keeps the
                                    // context its view selects it by.
                                    subState = RideListItem.RideItem(
                                        rideStateFor(action.data, rideState.context)
                                    ),
                                    modalState = null,
                                    sideMenuState = state.sideMenuState.copy(isOpen = false)
                                )
                            }

                            is OrderState.BookingState -> {
                                // During booking the state is returned unchanged. The history
                                // analytics above have already been sent, so such a rebook is
                                // still tracked.
                                state
                            }

                            is OrderState.TrackingState -> {
                                // While the inline ride is tracking, the rebook opens in a new
                                // Active modal ride. Any modal is cleared and the side menu is
                                // closed.
                                state.copy(
                                    modalState = null,
                                    modalRideState = ModalRideState(
                                        rideState = rideStateFor(action.data, RideContext.Active)
                                    ),
                                    sideMenuState = state.sideMenuState.copy(isOpen = false)
                                )
                            }
                        }
                    }
                    // Over the active-rides placeholder, the result matches the tracking case.
                    RideListItem.Placeholder -> {
                        state.copy(
                            modalState = null,
                            modalRideState = ModalRideState(
                                rideState = rideStateFor(action.data, RideContext.Active)
                            ),
                            sideMenuState = state.sideMenuState.copy(isOpen = false)
                        )
                    }
                }
            }
            // A ride's confirmation opened (RideWelcomeBoardReducer): the ride's booking step (ConfirmOrderAction.kt).
            is ConfirmOrderAction.Open -> state.reduceConfirmOrder(action)
            // A ride's fetched route (RouteSync): its booking or tracking takes it (RouteAction.kt).
            is RouteAction -> state.reduceRideRoute(action, appState)
            // The catalog's done (a ViewEvent, so a home action here): the ride's catalog takes it, closes and leaves
            // the ride its route (HomeRideCatalog.kt).
            is com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteAction.UpdateAndClose ->
                state.reduceRideCatalog(action, appState)
            is AppAction.Flight -> {
                // The first commit's OrderAction.AirportPickupRequested (its context and flight information): the
                // flight link. A context that resolves to a service opens a modal map with the flight details
                // (the map's airport pickup step, OrderStepState.AirportPickup). A null context or an unresolved
                // one is passed to the sub-state and modal reducers.
                if (action.context?.let { appState.getService(it) } != null) {
                    // The modal ride is replaced by an Active one on the map, holding the action's
                    // state in its airport pickup step. The sub-state and any modal stay as they
                    // were.
                    state.copy(
                        modalRideState = ModalRideState(
                            rideState = RideState2(
                                context = RideContext.Active,
                                subState = OrderState.MapState(
                                    modalState = OrderStepState.AirportPickup(action.state)
                                )
                            ))
                    )
                } else {
                    // Both reducers are traced, and each trace runs just before its reducer,
                    // because the copy arguments are evaluated in the order they are written.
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
                // Each field is reduced only when the action has that field's marker type, and is
                // otherwise copied as is. An action with several markers updates several fields in
                // one pass, traced in the order the arguments are written.
                state.copy(
                    sideMenuState =
                        if (action is Action2) {
                            tracer.trace(action, StateReducer6)
                            StateReducer6.reduceState(action, state.sideMenuState)
                        } else state.sideMenuState,
                    userState = if (action is UserStateMarker) {
                        tracer.trace(action, HomeUserReducer)
                        HomeUserReducer.reduceState(action, state.userState)
                    } else state.userState,
                    preferences = if (action is PreferenceUpdateState) {
                        tracer.trace(action, PreferenceReducer)
                        PreferenceReducer.reduce(action, state.preferences, appState)
                    } else state.preferences,
                    modalState = if (action is ContinuationHelper) {
                        tracer.trace(action, ConversationReducer)
                        ConversationReducer.reduce(action, state.modalState, appState)
                    } else state.modalState,
                    chatState = if (action is ChatStateEvent) {
                        tracer.trace(action, ChatStateReducer)
                        ChatStateReducer.reduceState(action, state.chatState)
                    } else state.chatState,
                    homeChatState = if (action is HomeEvent || action is ImageIntent || action is NavigationAction.OpenCamera) {
                        tracer.trace(action, HomeChatReducer)
                        HomeChatReducer.reduceChat(action, state.homeChatState)
                    } else state.homeChatState,
                    subState =
                        if (action is SubStateAction) {
                            tracer.trace(action, ContactSearchReducer)
                            ContactSearchReducer.reduce(action, state.subState, appState)
                        } else state.subState,
                    ordersState = if (action is Sendable) {
                        tracer.trace(action, OrderStateReducer2)
                        OrderStateReducer2.reduce(action, state.ordersState, appState)
                    } else state.ordersState,
                    deferredFeedbackRecords = if (action is OrderFlowEvent) {
                        tracer.trace(action, OrdersReducer)
                        OrdersReducer.reduce(action, state.deferredFeedbackRecords)
                    } else state.deferredFeedbackRecords,
                    modalRideState = state.modalRideState?.let {
                        it.copy(
                            rideState = if (action is RideAction) {
                                tracer.trace(action, RideStateReducer)
                                RideStateReducer.reduce(action, it.rideState, appState)
                            } else it.rideState
                        )
                    },
                    // The first commit's PendingPromocode is the PaymentEntryPoint (Entered: FromDeeplink, with its
                    // code; Used: FromUser), its PromocodeAction.Applied/Cleared the redeem's outcomes. A promo link enters it.
                    pendingPromocode = if (action is AppAction.RedeemPromoCode) PaymentEntryPoint.FromDeeplink(action.code) else when (val token = state.pendingPromocode) {
                        is PaymentEntryPoint ->
                            when (action) {
                                is ApiResult.PromoRedeemed,
                                is ApiResult.PromoRedeemFailed ->
                                    if (token is PaymentEntryPoint.FromDeeplink) PaymentEntryPoint.FromUser else null
                                else -> token
                            }
                        // A promo link always sets FromDeeplink with its code, replacing any
                        // token. On a redeem success or failure, FromDeeplink becomes FromUser and
                        // FromUser becomes null; any other action keeps the token. For example:
                        // link "A" gives FromDeeplink("A"), the first redeem result gives
                        // FromUser, and the next gives null.
                        null -> null
                    },
                )
            }
        }
    }
}
