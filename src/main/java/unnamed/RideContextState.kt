// Written from its caller, ActiveRideTopView's store tie (the first commit's RideContextState(rideContext) and
// ActiveRideLifecycleObserver(store, stateHost), in no file), on the pattern of the app's other view-bound middlewares
// (OnboardingCodeView.StoreSubscription). GUESS: the context state is the top view's middleware for its ride, and takes
// the view's one action that nothing else handles, the request-another button (ActiveRideAction.RequestAnother):
// a ride tracked in this context asks for another ride as the app's pickup (AppAction.Pickup, no service), which
// opens a fresh ride on the map beside the tracked one (ActionReducer8).
package unnamed

/** The tracked ride's top view's middleware: its request-another button asks for a new ride. */
class RideContextState(val rideContext: RideContext) : ActionGuard() {
    override fun isRelevant(action: Action, state: AppState): Boolean {
        if (action == ActiveRideAction.RequestAnother && state.getTrackingState(rideContext) != null) {
            dispatch(AppAction.Pickup(null, false))
        }
        return false
    }
}

/** Ties [middleware] to the store for ActiveRideAction while its view is resumed. */
class ActiveRideLifecycleObserver(
    private val store: ReduxStore<AppState, Action>,
    private val middleware: RideContextState,
) : ScreenLifecycle.LifecycleCallbacks {
    /** A no-op until the first resume, so a pause before it does nothing. */
    private var unsubscribe: () -> Unit = {}

    override fun onDestroy() = Unit

    override fun onPause2() = unsubscribe()

    override fun onResume2() {
        middleware.attach(store)
        val entry = ActiveRideAction::class to middleware
        store.middlewares.add(entry)
        unsubscribe = {
            store.middlewares.remove(entry)
            middleware.detach()
        }
    }
}
