package unnamed

abstract class StoreDispatcher<S : State2> : ActionDispatcher {
    private val store: Store by DependencyDelegate(1)
    var retryEnabled = false

    /**
     * retryEnabled is read on each dispatch, so changing it only affects later actions.
     */
    override fun dispatch(action: Action) {
        dispatchToStore(store, action, retryEnabled)
    }

    abstract fun onStateChanged(action: Action, oldState: S, newState: S)
}
