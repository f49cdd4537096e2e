package unnamed

/**
 * The application store's middleware base under the name its subclasses use (LocationUpdateReducer,
 * PermissionsStore, RideConfirmationReducer...: `ActionGuard()` with isRelevant(action, state),
 * dispatch and onStart): a ReduxComponent over any action and the application state.
 */
typealias ActionGuard = ReduxComponent<Action, AppState>
