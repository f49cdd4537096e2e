// Waits: no file names NoOpActionGuard (nothing registers it). ActionGuard is the build's typealias of
// ReduxComponent<Action, AppState> (no type arguments; its member is isRelevant, not check).
package unnamed

class NoOpActionGuard : ActionGuard<StoreAction, AppState>() {
    /**
     * Answers false for every action, whatever the state.
     */
    override fun check(action: StoreAction, state: AppState): Boolean = false
}
