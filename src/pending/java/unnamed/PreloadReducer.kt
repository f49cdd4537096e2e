package unnamed

// Waits: OrdersPreloadState.Preload is sent (StartupReducer, VerificationReducer, PaymentActionReducer2), but the
// file reads the preload under other shapes than the build's (Preload.code, OrdersPreloaded.serviceOptions, OrdersState
// and PaymentState argument order) and names IntentAction, DeepLink.NewOrder/SelectService, Locations.Address,
// ServiceLookup, PreloadActions, PreloadCallbacks, OrderStates, AppState.userLocation: in no file. Its attach is in the
// pending EventDispatcher2 (the splash).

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
                val session = preloadAction.session
                preloadInteractor.onResult(session.user.id, currentServiceId, preloadAction.code, PreloadCallbacks(this, 1, session))
                false
            }
            is OrdersPreloadState.OrdersPreloaded -> {
                val orders = listOf(OrderStates.toTerminated(preloadAction.terminatedOrders))
                val ordersState = OrdersState(preloadAction.services, orders)
                val paymentState = PaymentState(
                    preloadAction.isGooglePayAvailable,
                    preloadAction.availableDebtPaymentProviders,
                    preloadAction.availableAddCardPaymentProviders
                )
                // The launch intent is only parsed while the splash screen is showing.
                val intentAction = if (appState.currentScreenState is Screen.SplashScreen2) {
                    IntentParser.parseIntent(activity.intent)
                } else {
                    null
                }
                val loggedInParams = (intentAction as? IntentAction.WithParams)?.params
                val session = preloadAction.session
                val serviceOptions = preloadAction.serviceOptions

                if (intentAction is IntentAction.DeepLinkOpened) {
                    var resolvedServiceId: String? = null
                    var link = intentAction.link
                    if (link is DeepLink.NewOrder) {
                        // A new order without a pickup falls back to an address at the user's
                        // current location.
                        val pickup = link.pickup ?: Locations.Address(
                            null, appState.userLocation, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, 32765, null
                        )
                        var serviceId = link.serviceId
                        // A blank serviceId is resolved through serviceKey; if the lookup fails,
                        // serviceId becomes null.
                        if (serviceId == null || serviceId.isBlank()) {
                            val serviceKey = link.serviceKey
                            if (serviceKey != null && !serviceKey.isBlank()) {
                                val service = ServiceLookup.findService(serviceOptions, serviceKey)
                                if (service != null) {
                                    resolvedServiceId = service.id
                                }
                            }
                            serviceId = resolvedServiceId
                        }
                        link = DeepLink.NewOrder(pickup, link.dropoff, link.schedule, link.label, serviceId, link.serviceKey)
                    } else if (link is DeepLink.SelectService) {
                        val serviceId = link.serviceId
                        val serviceKey = link.serviceKey
                        // For service selection an explicit id wins over the key.
                        if (serviceId != null && !serviceId.isBlank()) {
                            resolvedServiceId = serviceId
                        } else if (serviceKey != null && !serviceKey.isBlank()) {
                            val service = ServiceLookup.findService(serviceOptions, serviceKey)
                            if (service != null) {
                                resolvedServiceId = service.id
                            }
                        }
                        link = DeepLink.SelectService(serviceKey, resolvedServiceId, link.confirmed)
                    }
                    val code = (link as? DeepLink.WithCode)?.code
                    // A blank code counts as no code.
                    val pendingCode = if (code != null && !code.isBlank()) {
                        PendingCode.Present(code)
                    } else {
                        PendingCode.None
                    }
                    // The preloaded state is dispatched before the follow-ups below.
                    dispatch(PreloadActions.preloaded(session, ordersState, serviceOptions, paymentState, link, pendingCode, null, 64))
                    if (link == DeepLink.Home) {
                        dispatch(Commands.Open(ScreenContext.Main))
                    } else if (link is DeepLink.Payment) {
                        dispatch(PaymentActions.create(null, link.value, null, EntryPoints.Link, false, 101))
                    } else if (link is DeepLink.NewOrder && link.schedule != null) {
                        dispatch(AppFunctions.scheduleAction())
                    }
                } else {
                    // Without a deep link only the logged-in params are carried over.
                    dispatch(PreloadActions.preloaded(session, ordersState, serviceOptions, paymentState, null, null, loggedInParams, 48))
                }
                true
            }
        }
    }
}
