package unnamed

// The splash's preload (EventDispatcher2 case 15, inline in SplashScreenView2; bound the same way by OnboardingScreen for
// the login's Preload): Preload asks the preload interactor
// (ResultListener3 = PassengerDataSource) for the user's orders, services and payment providers, and OrdersPreloaded
// opens home with them (OrderEvent.Load). Joined: Preload.session/code → userState/preloadServices, IntentAction →
// IntentTarget (WithParams.params → OpenScreen.screen), OrderStates.toTerminated → OrderHistoryItem's data
// toTerminated, PreloadActions.preloaded → OrderEvent.Load. The deep-link branch waits in PreloadReducer.2.kt.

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

                // Without a deep link only the logged-in params are carried over.
                dispatch(OrderEvent.Load(session, ordersState, serviceOptions, paymentState, openScreen = loggedInParams))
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
