package unnamed

interface StateBinder : ReduxStoreHolder<AppState, Action> {

    /**
     * Implementations share the DEFAULT store unless they override it.
     */
    override val store: ReduxStore<AppState, Action>
        get() = DEFAULT.store

    fun dispatch(action: Action) = onReceive(action)

    fun dispatchAction(action: Action) = onReceive(action)

    /** onChange gets each new value of lens while holder is resumed. */
    fun <T> bindState(holder: BaseViewHolder, lens: (AppState) -> T, onChange: (T) -> Unit) =
        selectAndObserve(holder, lens, onChange)

    fun <T> observe(holder: BaseViewHolder, lens: (AppState) -> T, onChange: (T) -> Unit) =
        selectAndObserve(holder, lens, onChange)

    /** As bindState, but a value reaches onChange only when its key differs from the last one. */
    fun <T, D> observeDistinct(holder: BaseViewHolder, lens: (AppState) -> T, key: (T) -> D, onChange: (T) -> Unit) =
        selectAndObserveDiff(holder, lens, key, onChange)

    fun <T, D> collectState(holder: BaseViewHolder, lens: (AppState) -> T, key: (T) -> D, onChange: (T) -> Unit) =
        selectAndObserveDiff(holder, lens, key, onChange)

    /** The binder's dispatch as the Java callers reach it. */
    object StateBinderDefaults {
        @JvmStatic
        fun dispatchAction(binder: StateBinder, action: Action) = binder.dispatchAction(action)

        @JvmStatic
        fun dispatch(binder: StateBinder, action: Action) = binder.dispatch(action)
    }

    /**
     * Default StateBinder whose store is created lazily.
     */
    companion object DEFAULT : StateBinder {
        /**
         * Built on first access: the application's store; the cast below throws unless it is a
         * ReduxStore.
         */
        private val lazyStore: Lazy<Any?> = lazy { (ContextHelper.app as RideScreenState3).store() }
        override val store: ReduxStore<AppState, Action>
            get() {
                @Suppress("UNCHECKED_CAST")
                return lazyStore.value as ReduxStore<AppState, Action>
            }

        fun appStore(): ReduxStore<AppState, Action> = store
    }
}
