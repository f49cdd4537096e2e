package unnamed

import kotlinx.coroutines.CoroutineScope

// Written from their callers: RideScreen2 builds these four middlewares and binds each to the
// ride's store under an action type (RideEventAction, ActiveOrderAction, RideStateAction,
// GlobalActions.Session; its fifth, the primary ride's, is ReorderReducer under RideEffect). No file holds their bodies or says which actions carry those types (the ride view's
// own analytics events, RideEvent, go to AnalyticsMiddleware as HasAnalyticsData), so each
// passes every action on (isRelevant false, the reducer still runs) and does nothing else.
// The two interactors keep what RideScreen2 hands them: the view holder's scope and the ride
// events repository, typed as the passenger API (ApiService2) that the code's other interactors
// built from a scope take with it (OrdersUpdater, PassengerOrdersPresenter, PassengerRepository);
// nothing calls either of them.

/** The actions RideEventsMiddleware is bound to. */
interface RideEventAction : Action2

/** The actions ActiveOrderMiddleware is bound to. */
interface ActiveOrderAction : Action2

/** The app-wide action groups a ride view listens to. */
object GlobalActions {
    /** The session actions GlobalEventsMiddleware is bound to. */
    interface Session : Action2
}

/** The ride events interactor of one ride view: its scope and the ride events repository. */
class RideEventChecker(
    val scope: CoroutineScope,
    val repository: ApiService2
)

/** The active order interactor of one ride view: its scope and the ride events repository. */
class ActiveOrderStateChecker(
    val scope: CoroutineScope,
    val repository: ApiService2
)

class RideEventsMiddleware(
    val rideContext: RideContext,
    val checker: RideEventChecker
) : ReduxComponent<RideEventAction, AppState>() {
    override fun isRelevant(action: RideEventAction, state: AppState): Boolean = false

    override fun toString(): String = "RideEventsMiddleware"
}

class ActiveOrderMiddleware(
    val rideContext: RideContext,
    val checker: ActiveOrderStateChecker
) : ReduxComponent<ActiveOrderAction, AppState>() {
    override fun isRelevant(action: ActiveOrderAction, state: AppState): Boolean = false

    override fun toString(): String = "ActiveOrderMiddleware"
}

class RideStateMiddleware(
    val rideContext: RideContext
) : ReduxComponent<RideStateAction, AppState>() {
    override fun isRelevant(action: RideStateAction, state: AppState): Boolean = false

    override fun toString(): String = "RideStateMiddleware"
}

class GlobalEventsMiddleware : ReduxComponent<GlobalActions.Session, AppState>() {
    override fun isRelevant(action: GlobalActions.Session, state: AppState): Boolean = false

    override fun toString(): String = "GlobalEventsMiddleware"
}
