// Why it waits: the first commit's root screen reducer (Start/Load build the home screen, Close the splash, the rest
// to each screen's reducer). The build reduces the screens with ActionReducer3 (the onboarding steps, then the home
// screen's actions to ActionReducer8 and the order results to OrderStateReducer2), and nothing in the build sends its
// OrderEvent.Start or Close; the splash's PreloadReducer sends OrderEvent.Load, which ActionReducer3 reduces with
// PreloadedHome.kt (this Load's plain path), and a link the app was opened with goes from there to DeeplinkRouter, so
// this Load's deep-link states (OrderState.Route/Map/Ask…, in no file, with no maker from a link) stay unreached. Its names are another shape of
// the build's (HomeScreen's orders/payment/listItem/holder/listScreenState/orderNotice/modal, RideState2's
// rideContext/listItem/tracking, OrdersState.hasMultipleStops as a property) and several are in no file
// (ActiveRidesListItem, PhoneTarget, MapTarget.MapState2, CommentState, Screen.EntryScreen, PhoneScreen.*,
// TrackingState2, OrderState.Ask/Ask2/Ask3/Route/Debt…, PendingAction, OrderNotice, SelectPaymentMethodDoneReducer,
// PhoneReducer, Transformer3). Its pieces in the build: buildOrderStatus in RideStateReducer, buildStateWithOrder in
// OrderLinkReducer.
package unnamed

import com.ixratia.app.obj.ServiceOffer
import kotlin.NoWhenBranchMatchedException
import unnamed.CommentState.FullComment
import unnamed.MapTarget.MapState2
import unnamed.PhoneTarget.MapState3
import unnamed.RideListItem.ActiveRidesListItem
import unnamed.RideListItem.RideItem
import unnamed.Screen.EntryScreen
import unnamed.Screen.HomeScreen
import unnamed.Screen.SplashScreen2
import unnamed.TrackingState.TrackingState2

/**
 * Turns an OrderAction into the next Screen. Start builds a bare home screen, and Load rebuilds
 * the home screen from the loaded orders and either an order state or a pending action. Close
 * always returns the splash screen. Every other action goes to a reducer chosen by the type of the
 * current screen, and that reducer sees only actions of its own action type.
 */
object OrderStateReducer : Transformer3<OrderAction, Screen, AppState> {

    /**
     * Chooses the home list item from the stop flags alone and ignores any specific order. The
     * services are only placed in a picker when the aggregate item is not used.
     */
    private fun buildOrderStatus(
        orders: OrdersState,
        services: List<ServiceOffer>
    ): RideListItem {
        // Multiple stops are checked first, so they win if both flags are set; the aggregate item
        // carries no per-order data.
        val item: RideListItem = if (orders.hasMultipleStops) {
            ActiveRidesListItem
        } else if (orders.hasSingleStop) {
            // Reads activeOrders[0], so hasSingleStop being true must imply at least one active
            // order; the item then tracks that order's id.
            RideItem(
                RideState2(
                    rideContext = RideContext.Idle,
                    listItem = ServicePickerState(services = services),
                    tracking = TrackingState.ActiveOrder(orders.activeOrders[0].id)
                )
            )
        } else {
            // With neither flag set, the item has no tracking, only the service picker.
            RideItem(
                RideState2(
                    rideContext = RideContext.Idle,
                    listItem = ServicePickerState(services = services)
                )
            )
        }
        return item
    }

    /**
     * Resolves orderId against the orders and builds the home screen around what it finds. A match
     * by stop id gives live tracking of that order. A match only by name opens the History list
     * screen aimed at that stop. With no match, History opens with its default state.
     */
    private fun buildStateWithOrder(
        orders: OrdersState,
        holder: PaymentHolder,
        services: List<ServiceOffer>,
        orderId: String,
        payment: PaymentState,
        etaProvider: Function0<MapScreenState>
    ): HomeScreen {
        // Both lookups run eagerly, but a match by id takes precedence over a match by name.
        val order = orders.findStopById(orderId)
        val stop = orders.findStopByName(orderId)
        if (order != null) {
            // The context is Active only for multiple stops. etaProvider is invoked here, once,
            // and only on the id-match path.
            val rideState = RideState2(
                rideContext = if (orders.hasMultipleStops) RideContext.Active else RideContext.Idle,
                tracking = TrackingState.ActiveOrder(
                    activeOrderId = order.id,
                    eta = etaProvider.invoke()
                )
            )
            // An id match still needs one of the stop flags: with neither set, this throws
            // IllegalStateException even though the order exists.
            val items: Pair<RideListItem, ModalRideState?> = when {
                orders.hasMultipleStops -> Pair(
                    ActiveRidesListItem,
                    ModalRideState(
                        rideState = rideState
                    )
                )

                orders.hasSingleStop -> Pair(
                    RideItem(
                        rideState = rideState
                    ),
                    null
                )

                else -> throw IllegalStateException("Wrong state, no activeOrders")
            }
            // This path sets no list screen state, so the list screen keeps its default.
            return HomeScreen(
                orders = orders,
                payment = payment,
                listItem = items.first,
                holder = holder,
                modalState = items.second
            )
        } else if (stop != null) {
            // A name match still uses the generic list item, not one tracking the matched stop.
            val listItem = buildOrderStatus(orders, services)
            // The map target uses the matched stop's own id, not the orderId string that was
            // passed in.
            val mapState = MapState2(stop.id)
            return HomeScreen(
                orders = orders,
                payment = payment,
                listItem = listItem,
                holder = holder,
                listScreenState = PhoneScreen.History(mapState = mapState)
            )
        } else {
            // No match falls back to the generic list item and a plain History screen.
            val listItem = buildOrderStatus(orders, services)
            return HomeScreen(
                orders = orders,
                payment = payment,
                listItem = listItem,
                holder = holder,
                listScreenState = PhoneScreen.History(),
            )
        }
    }

    /**
     * Places an already built request rideState beside any active orders. For example, with one
     * active order "A" and a route request, the list tracks "A" and the modal holds the request.
     */
    private fun buildStateWithRequest(
        holder: PaymentHolder,
        orders: OrdersState,
        rideState: RideState2,
        payment: PaymentState
    ): HomeScreen {
        // With multiple stops, the aggregate item fills the list and the request moves into the
        // modal.
        val items: Pair<RideListItem, ModalRideState?> = if (orders.hasMultipleStops) {
            Pair(
                ActiveRidesListItem,
                ModalRideState(rideState)
            )
        } else if (orders.hasSingleStop) {
            // This relies on activeOrders having an entry whenever hasSingleStop is true.
            val id = orders.activeOrders[0].id
            val activeItem = RideItem(
                rideState = RideState2(
                    rideContext = RideContext.Idle,
                    tracking = TrackingState.ActiveOrder(
                        activeOrderId = id
                    )
                )
            )
            Pair(
                activeItem,
                ModalRideState(
                    rideState = rideState
                )
            )
        } else {
            // With no active orders, the request itself becomes the list item and no modal is
            // shown.
            val rideItem = RideItem(
                rideState = rideState
            )
            Pair(
                rideItem,
                null
            )
        }
        return HomeScreen(
            orders = orders,
            payment = payment,
            listItem = items.first,
            holder = holder,
            modalState = items.second
        )
    }

    /**
     * Start and Load ignore the incoming screen entirely. Only the fallback branch reads state and
     * appState.
     */
    override fun reduce(
        action: OrderAction,
        state: Screen,
        appState: AppState
    ): Screen {
        val result: Screen = when (action) {
            is OrderEvent.Start -> HomeScreen(
                payment = action.pickup,
                holder = action.holder
            )

            is OrderEvent.Load -> {
                // action.state, action.action and action.modal decide the layout; orders, holder
                // and payment are copied into every HomeScreen built below.
                val orders = action.orders
                val holder = action.holder
                val payment = action.payment
                val orderState = action.state
                // A non-null order state always wins; the pending action is consulted only when
                // the state is null.
                val home: HomeScreen = if (orderState != null) {
                    // Loading opens the Payment list screen targeted at the user's phone.
                    if (orderState == OrderState.Loading) {
                        val listItem = buildOrderStatus(orders, action.services)
                        val phoneTarget = MapState3(holder.user.phone)
                        HomeScreen(
                            orders = orders,
                            payment = payment,
                            listItem = listItem,
                            holder = holder,
                            listScreenState = PhoneScreen.Payment(
                                mapState = phoneTarget
                            )
                        )
                    } else if (orderState == OrderState.Debt) {
                        val listItem = buildOrderStatus(orders, action.services)
                        // A Debt state opens the sheet only when hasDebt confirms a debt for the
                        // user. Otherwise it shows Payment with no map state, which is the same
                        // screen Cancelled shows.
                        val screenState: PhoneScreen = if (hasDebt(holder.user)) {
                            val googlePay = payment.hasGooglePay()
                            val phone = holder.user.phone
                            PhoneScreen.Sheet(googlePay, null, phone)
                        } else {
                            PhoneScreen.Payment(mapState = null)
                        }
                        HomeScreen(
                            orders = orders,
                            payment = payment,
                            listItem = listItem,
                            holder = holder,
                            listScreenState = screenState
                        )
                    } else if (orderState == OrderState.Cancelled) {
                        // Cancelled builds exactly the no-debt screen that Debt builds.
                        val listItem =
                            buildOrderStatus(orders, action.services)
                        val screenState = PhoneScreen.Payment(mapState = null)
                        HomeScreen(
                            orders = orders,
                            payment = payment,
                            listItem = listItem,
                            holder = holder,
                            listScreenState = screenState
                        )
                    } else if (orderState == OrderState.Unknown) {
                        val listItem =
                            buildOrderStatus(orders, action.services)
                        // Unknown shows the loader list screen.
                        val loader = PhoneScreen.Loader(0)
                        HomeScreen(
                            orders = orders,
                            payment = payment,
                            listItem = listItem,
                            holder = holder,
                            listScreenState = loader
                        )
                    } else if (orderState is OrderState.Pending) {
                        // Pending explicitly clears the list screen state.
                        val listItem =
                            buildOrderStatus(orders, action.services)
                        HomeScreen(
                            orders = orders,
                            payment = payment,
                            listItem = listItem,
                            holder = holder,
                            listScreenState = null
                        )
                    } else if (orderState is OrderState.Route) {
                        // Pickup and dropoff are each resolved only when present, using the same
                        // time-based zone filter and the holder's flight; a missing point stays
                        // null.
                        val pickup = orderState.pickup
                        val time = orderState.time
                        val pickupPoint = if (pickup != null) {
                            pickup.resolve(null, toTimeSensitiveZonesFilter(time), holder.flight)
                        } else {
                            null
                        }
                        val dropoff = orderState.dropoff
                        val dropoffPoint = if (dropoff != null) {
                            dropoff.resolve(null, toTimeSensitiveZonesFilter(time), holder.flight)
                        } else {
                            null
                        }
                        // The route is marked Done with the resolved pickup, and the comment text
                        // and pickup time come straight from the state.
                        val tracking = TrackingState2(
                            route = LoadState3(pickupPoint, LoadState2.Done),
                            dropoff = dropoffPoint,
                            comment = FullComment(
                                text = CommentText.from(orderState.comment)
                            ),
                            pickupTime = orderState.time
                        )
                        // Here any active order makes the context Active, unlike
                        // buildStateWithOrder, which needs multiple stops for that.
                        val rideState = RideState2(
                            rideContext = if (orders.activeOrders.isNotEmpty()) RideContext.Active else RideContext.Idle,
                            listItem = ServicePickerState(isBooking = false, preselected = orderState.services),
                            tracking = tracking
                        )
                        // The booking picker is off, with the state's services preselected, before
                        // the request is placed next to the active orders.
                        buildStateWithRequest(
                            holder = holder,
                            orders = orders,
                            rideState = rideState,
                            payment = payment
                        )
                    } else if (orderState is OrderState.Ask) {
                        // Ask, Ask2 and Ask3 differ only in the eta provider: Ask and Ask3 pass
                        // AutoComment(0), Ask2 passes MapScreenStateSupplier(0).
                        val etaProvider = AutoComment(0)
                        buildStateWithOrder(
                            orders = orders,
                            holder = holder,
                            services = action.services,
                            orderId = orderState.id,
                            payment = payment,
                            etaProvider = etaProvider
                        )
                    } else if (orderState is OrderState.Ask2) {
                        val etaProvider = MapScreenStateSupplier(0)
                        buildStateWithOrder(
                            orders = orders,
                            holder = holder,
                            services = action.services,
                            orderId = orderState.id,
                            payment = payment,
                            etaProvider = etaProvider
                        )
                    } else if (orderState is OrderState.Ask3) {
                        val etaProvider = AutoComment(0)
                        buildStateWithOrder(
                            orders = orders,
                            holder = holder,
                            services = action.services,
                            orderId = orderState.id,
                            payment = payment,
                            etaProvider = etaProvider
                        )
                    } else if (orderState is OrderState.History) {
                        HomeScreen(
                            orders = orders,
                            payment = payment,
                            listItem = buildOrderStatus(orders, action.services),
                            holder = holder,
                            listScreenState = PhoneScreen.History()
                        )
                    } else if (orderState is OrderState.Map) {
                        // A null value in the state means booking is off; the state's code becomes
                        // the preselected service.
                        val rideContext = if (orders.activeOrders.isNotEmpty()) RideContext.Active else RideContext.Idle
                        val tracking = TrackingState.MapState()
                        val picker = ServicePickerState(
                            isBooking = orderState.value ?: false,
                            preselected = orderState.code
                        )
                        val rideState = RideState2(
                            listItem = picker,
                            tracking = tracking,
                            rideContext = rideContext
                        )
                        buildStateWithRequest(holder, orders, rideState, payment)
                    } else if (orderState is OrderState.AirportPickup) {
                        // AirportPickup sets no list item and carries the state's id in the map
                        // tracking's step state.
                        val rideState = RideState2(
                            rideContext = if (orders.activeOrders.isNotEmpty()) RideContext.Active else RideContext.Idle,
                            tracking = TrackingState.MapState(
                                carrierSessionState = OrderStepState.AirportPickup(orderState.id)
                            )
                        )
                        buildStateWithRequest(
                            holder = holder,
                            orders = orders,
                            rideState = rideState,
                            payment = payment
                        )
                    } else if (orderState is OrderState.Confirm) {
                        // Confirm shows the Confirmation list screen with its flag false.
                        val listItem = buildOrderStatus(orders, action.services)
                        val confirmation = PhoneScreen.Confirmation(false)
                        HomeScreen(
                            orders = orders,
                            payment = payment,
                            listItem = listItem,
                            holder = holder,
                            listScreenState = confirmation
                        )
                    } else if (orderState == OrderState.Empty || orderState is OrderState.Skipped) {
                        // Empty and Skipped both leave the list screen state at its default.
                        val listItem = buildOrderStatus(orders, action.services)
                        HomeScreen(
                            orders = orders,
                            payment = payment,
                            listItem = listItem,
                            holder = holder
                        )
                    } else if (orderState == OrderState.Finished) {
                        val listItem =
                            buildOrderStatus(orders, action.services)
                        val finished = PhoneScreen.Finished
                        HomeScreen(
                            orders = orders,
                            payment = payment,
                            listItem = listItem,
                            holder = holder,
                            listScreenState = finished
                        )
                    } else {
                        // Each order state must match one branch above; a state that matches none
                        // throws.
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    // With no order state, the pending action decides the layout, and a null
                    // pending action gives the plain home screen.
                    val pendingAction = action.action
                    if (pendingAction != null) {
                        if (pendingAction is PendingAction.Cancel) {
                            val listItem = buildOrderStatus(orders, action.services)
                            val orderId = pendingAction.id
                            // A notice is attached only when the cancelled id still matches an
                            // order.
                            val notice = if (orders.findStopById(orderId) != null) {
                                OrderNotice(orderId, null, null)
                            } else {
                                null
                            }
                            HomeScreen(
                                orders = orders,
                                payment = payment,
                                listItem = listItem,
                                holder = holder,
                                orderNotice = notice
                            )
                        } else {
                            // Only Cancel and Other are handled; any other pending action throws.
                            if (pendingAction !is PendingAction.Other) {
                                throw NoWhenBranchMatchedException()
                            }
                            // A modal opens only with multiple stops and a non-blank id that
                            // matches a stop. For example, "B" matching a stop gives a modal
                            // tracking "B" as Active, while a blank or null id gives no modal.
                            val order = if (orders.hasMultipleStops) {
                                val orderId = pendingAction.id
                                if (orderId != null && !isBlankString(orderId)) orders.findStopById(orderId) else null
                            } else {
                                null
                            }
                            val modalState = if (order != null) {
                                ModalRideState(
                                    rideState = RideState2(
                                        rideContext = RideContext.Active,
                                        tracking = TrackingState.ActiveOrder(order.id)
                                    )
                                )
                            } else {
                                null
                            }
                            val listItem = buildOrderStatus(orders, action.services)
                            HomeScreen(
                                orders = orders,
                                payment = payment,
                                listItem = listItem,
                                holder = holder,
                                modalState = modalState
                            )
                        }
                    } else {
                        // With neither a state nor a pending action, only the generic list item is
                        // shown.
                        val listItem =
                            buildOrderStatus(orders, action.services)
                        HomeScreen(
                            orders = orders,
                            payment = payment,
                            listItem = listItem,
                            holder = holder
                        )
                    }
                }
                // Every Load path ends here, so action.modal is applied to each home screen built
                // above.
                home.copy(modal = action.modal)
            }

            is Close -> {
                // Close returns the splash screen whatever the current screen is.
                SplashScreen2
            }

            else -> {
                // From here, the current screen picks the reducer, and an action of the wrong type
                // leaves the screen unchanged.
                if (state is EntryScreen) {
                    val reducer = SelectPaymentMethodDoneReducer
                    if (action is EntryScreenAction) {
                        // dispatchAction is called with the same action and reducer before reduce
                        // runs.
                        MiscHelpers.dispatchAction(action, reducer)
                        reducer.reduce(action, state, appState)
                    } else {
                        state
                    }
                } else if (state is HomeScreen) {
                    // On the home screen, only Loaded actions reach PhoneReducer.
                    val reducer = PhoneReducer
                    if (action is Loaded) {
                        MiscHelpers.dispatchAction(action, reducer)
                        reducer.reduce(action, state, appState)
                    } else {
                        state
                    }
                } else {
                    // Any screen other than the entry, home or splash screen throws.
                    if (state != SplashScreen2) {
                        throw NoWhenBranchMatchedException()
                    }
                    // On the splash screen, only SplashScreenAction reaches ActionReducer3.
                    val reducer = ActionReducer3
                    if (action is SplashScreenAction) {
                        MiscHelpers.dispatchAction(action, reducer)
                        reducer.reduce(action, state, appState)
                    } else {
                        state
                    }
                }
            }
        }
        return result
    }
}
