// ActionGuard is the build's typealias of ReduxComponent<Action, AppState> (its member is isRelevant).
package unnamed

class NoOpActionGuard : ActionGuard() {
    /**
     * Answers false for every action, whatever the state.
     */
    override fun isRelevant(action: Action, state: AppState): Boolean = false
}
