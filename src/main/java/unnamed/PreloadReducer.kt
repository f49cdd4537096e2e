package unnamed

// The splash's preload (EventDispatcher2 case 15, inline in SplashScreenView2; bound the same way by OnboardingScreen for
// the login's Preload): Preload asks the preload interactor
// (ResultListener3 = PassengerDataSource) for the user's orders, services and payment providers, and OrdersPreloaded
// opens home with them (OrderEvent.Load). Joined: Preload.session/code → userState/preloadServices, IntentAction →
// IntentTarget (WithParams.params → OpenScreen.screen), OrderStates.toTerminated → OrderHistoryItem's data
// toTerminated, PreloadActions.preloaded → OrderEvent.Load. A link the app was opened with (deep-link branch; joined:
// NewOrder → LinkData.Request, SelectService → LinkData.Pickup, WithCode → CodeLink, PendingCode → PaymentEntryPoint)
// has its service resolved over the preloaded services and goes, once home is loaded, to the app store's deep-link
// middleware (DeeplinkActionHandler); its follow-ups (home/payment/schedule) wait in PreloadReducer.2.kt.

import android.app.Activity

class PreloadReducer(val activity: Activity, val preloadInteractor: ResultListener3) : ReduxComponent<Action, State2>() {

    override fun isRelevant(action: Action, state: State2): Boolean {
        val preloadAction = action as OrdersPreloadState
        val appState = state as AppState

        // Preload returns false; OrdersPreloaded returns true.
        return when (preloadAction) {
            is OrdersPreloadState.Preload -> {
                // Null when there is no snapshot or no first service.
                val currentServiceId = appState.getRideSnapshot()?.servicesState?.services?.firstOrNull()?.service?.city_id
                val session = preloadAction.userState
                preloadInteractor.onResult(session.user.id, currentServiceId, preloadAction.preloadServices, PreloadCallbacks(this, session))
                false
            }
            is OrdersPreloadState.OrdersPreloaded -> {
                val orders = preloadAction.terminatedOrders.map { it.data.toTerminated() }
                val ordersState = OrdersState(preloadAction.activeOrders, orders)
                val paymentState = PaymentState(
                    preloadAction.availableDebtPaymentProviders,
                    preloadAction.availableAddCardPaymentProviders,
                    preloadAction.isGooglePayAvailable
                )
                // The launch intent is only parsed while the splash screen is showing.
                val intentAction = if (appState.currentScreenState is Screen.SplashScreen2) {
                    IntentParser.parseIntent(activity.intent)
                } else {
                    null
                }
                val loggedInParams = (intentAction as? IntentTarget.OpenScreen)?.screen
                val session = preloadAction.userState
                val serviceOptions = preloadAction.services

                if (intentAction is IntentTarget.DeepLink) {
                    var resolvedServiceId: String? = null
                    var link = intentAction.link
                    if (link is LinkData.Request) {
                        // A new order without a pickup falls back to a site at the user's current location.
                        val pickup = link.pickup ?: (appState.currentLocation as? LocationState.LocationAvailable)?.location
                            ?.let { Place.Site(position = GeoPoint(it.latitude, it.longitude)) }
                        var serviceId = link.serviceId
                        // A blank serviceId is resolved through the service class (selectedType); if the lookup
                        // fails, serviceId becomes null.
                        if (serviceId == null || serviceId.isBlank()) {
                            val serviceKey = link.selectedType
                            if (serviceKey != null && !serviceKey.isBlank()) {
                                val service = serviceOptions.findService(serviceKey)
                                if (service != null) {
                                    resolvedServiceId = service.id
                                }
                            }
                            serviceId = resolvedServiceId
                        }
                        link = LinkData.Request(pickup, link.dropoff, link.time, link.comment, serviceId, link.selectedType)
                    } else if (link is LinkData.Pickup) {
                        val serviceId = link.serviceId
                        val serviceKey = link.selectedType
                        // For service selection an explicit id wins over the class.
                        if (serviceId != null && !serviceId.isBlank()) {
                            resolvedServiceId = serviceId
                        } else if (serviceKey != null && !serviceKey.isBlank()) {
                            val service = serviceOptions.findService(serviceKey)
                            if (service != null) {
                                resolvedServiceId = service.id
                            }
                        }
                        link = LinkData.Pickup(serviceKey, resolvedServiceId, link.showService)
                    }
                    val code = (link as? LinkData.CodeLink)?.code
                    // A blank code counts as no code.
                    val pendingCode = if (code != null && !code.isBlank()) {
                        PaymentEntryPoint.FromDeeplink(code)
                    } else {
                        PaymentEntryPoint.FromUser
                    }
                    // The preloaded state is dispatched before the follow-ups below.
                    dispatch(OrderEvent.Load(session, ordersState, serviceOptions, paymentState, pendingPromocode = pendingCode))
                    // The link then opens its screen over home, as a link opened on home does; a code link only with
                    // a code.
                    if (link !is LinkData.CodeLink || pendingCode is PaymentEntryPoint.FromDeeplink) {
                        dispatch(DeepLinkActions.DeepLink(link))
                    }
                } else {
                    // Without a deep link only the logged-in params are carried over.
                    dispatch(OrderEvent.Load(session, ordersState, serviceOptions, paymentState, openScreen = loggedInParams))
                }
                true
            }
        }
    }
}

/**
 * Written from its caller (PreloadReducer): the preload interactor's answer. The loaded data goes back to the store
 * as OrdersPreloaded for the session's user; a failed preload is only logged (a guess: no file says more).
 */
class PreloadCallbacks(private val reducer: PreloadReducer, private val session: PaymentHolder) : (kotlin.Result<PreloadData>) -> Unit {
    override fun invoke(result: kotlin.Result<PreloadData>) {
        result.onSuccess { data ->
            reducer.dispatch(
                OrdersPreloadState.OrdersPreloaded(
                    session, data.activeOrders, data.terminatedOrders, data.services, data.variations,
                    data.fetchVariationsError, data.debtPaymentProviders, data.addCardPaymentProviders, data.isGooglePayAvailable,
                )
            )
        }
        result.onFailure { Logger.log(it) }
    }
}

/**
 * Written from its caller (EventDispatcher2 case 15, the splash's binder): the preload's middleware on the app store
 * while the splash (or OnboardingScreen, for the login) is resumed.
 */
class NavigationBinding(
    private val store: ReduxStore<AppState, Action>,
    private val reducer: PreloadReducer,
) : ScreenLifecycle.LifecycleCallbacks {
    private var unsubscribe: () -> Unit = {}

    override fun onDestroy() = Unit

    override fun onPause() {
        unsubscribe()
    }

    override fun onResume() {
        reducer.attach(store)
        store.middlewares.add(OrdersPreloadState::class to reducer)
        unsubscribe = {
            store.middlewares.remove(OrdersPreloadState::class to reducer)
        }
    }
}
