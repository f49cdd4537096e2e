package unnamed

abstract class ReduxComponent<A: Action, S: State2> : ReceiverCallbacks, ActionDispatcher {
    open fun onStoreAttached() = Unit
    open fun onStart() = Unit

    private lateinit var store: ReduxStore<S, Action>
    private var isStarted: Boolean = false

    /**
     * Before start() finishes, actions are dispatched with isStarted false.
     */
    final override fun onReceive(action: Action) {
        store.dispatchOrLogDetached(action, isStarted)
    }

    override fun dispatch(action: Action) = onReceive(action)

    fun invokeReceive(action: Action) = onReceive(action)

    fun setStore(store: ReduxStore<S, Action>) {
        this.store = store
        onStoreAttached()
    }

    @Suppress("UNCHECKED_CAST")
    fun attach(store: ReduxStore<*, *>) = setStore(store as ReduxStore<S, Action>)

    fun start() {
        // onStart runs before the flag flips, so actions sent during onStart still count as not
        // started.
        onStart()
        isStarted = true
    }

    abstract fun isRelevant(action: A, state: S): Boolean
}
