package unnamed

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * App attaches it to the application store under OrderMiddlewareKey, so it gets only the
 * actions of that marker; it handles one only while the user counts as authorized (App's
 * isAuthorized: a user in state or a routing token).
 */
class OrderMiddleware(
    val authProvider: OrderAuthProvider,
    val preferences: OrderPreferences,
    val sources: List<OrderSource>,
    val mapper: OrderMapper,
    val isAuthorized: (ApplicationState) -> Boolean,
) : ReduxComponent<OrderMiddlewareKey, ApplicationState>() {
    override fun isRelevant(action: OrderMiddlewareKey, state: ApplicationState): Boolean = isAuthorized(state)
}
