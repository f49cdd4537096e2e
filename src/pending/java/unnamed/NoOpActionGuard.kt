package unnamed

class NoOpActionGuard : ActionGuard<StoreAction, AppState>() {
    /**
     * Answers false for every action, whatever the state.
     */
    override fun check(action: StoreAction, state: AppState): Boolean = false
}
