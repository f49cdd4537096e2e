package unnamed

interface StateBinder : ReduxStoreHolder<AppState, Action> {

    /**
     * Implementations share the DEFAULT store unless they override it.
     */
    override val store: ReduxStore<AppState, Action>
        get() = DEFAULT.store

    /**
     * Default StateBinder whose store is created lazily.
     */
    companion object DEFAULT : StateBinder {
        /**
         * Built on first access; the cast below throws unless StoreFactory(1) yields a ReduxStore.
         */
        private val lazyStore: Lazy<Any?> = lazy(StoreFactory(1))
        override val store: ReduxStore<AppState, Action>
            get() {
                @Suppress("UNCHECKED_CAST")
                return lazyStore.value as ReduxStore<AppState, Action>
            }
    }
}
