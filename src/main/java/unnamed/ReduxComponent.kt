package unnamed

abstract class ReduxComponent<A: Action, S: State2> : ReceiverCallbacks, ActionDispatcher {
    open fun onStoreAttached() = Unit
    open fun onStart() = Unit

    private var store: ReduxStore<S, Action>? = null
    private var isStarted: Boolean = false

    /**
     * Before start() finishes, actions are dispatched with isStarted false.
     */
    final override fun onReceive(action: Action) {
        // A detached component has no store: its action is only logged.
        store?.dispatchOrLogDetached(action, isStarted) ?: Logger.warn("Dropped $action: sent by a detached component")
    }

    override fun dispatch(action: Action) = onReceive(action)

    /**
     * Dispatches action once the main thread is done with what it runs now (written from its caller,
     * ProfileActionHandler.onStoreAttached: the store it was attached to has then finished starting).
     */
    fun dispatchDeferred(action: Action) {
        android.os.Handler(android.os.Looper.getMainLooper()).post { dispatch(action) }
    }

    fun invokeReceive(action: Action) = onReceive(action)

    fun setStore(store: ReduxStore<S, Action>) {
        this.store = store
        onStoreAttached()
    }

    @Suppress("UNCHECKED_CAST")
    fun attach(store: ReduxStore<*, *>) = setStore(store as ReduxStore<S, Action>)

    /**
     * Undoes attach: the component lets go of the store, as its owner removes its middleware entry.
     */
    fun detach() {
        store = null
        onDispose()
    }

    /** Lets go of what the component runs (timers, loads) once it is detached. */
    open fun onDispose() = Unit

    fun start() {
        // onStart runs before the flag flips, so actions sent during onStart still count as not
        // started.
        onStart()
        isStarted = true
    }

    abstract fun isRelevant(action: A, state: S): Boolean
}
