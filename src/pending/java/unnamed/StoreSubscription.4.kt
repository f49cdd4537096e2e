package unnamed

internal class StoreSubscription(private val store: ReduxStore<AppState, IAction>, private val middleware: CommentsMiddleware) : LifecycleCallbacks {

    /**
     * A no-op until the first resume, so a pause before any resume removes nothing.
     */
    var unsubscribe: Function0<Unit> = ConstantSupplier.ZERO
        get() = field
        set(value) {
            field = value
        }

    override fun onDestroy() = Unit

    override fun onPause() {
        unsubscribe()
    }

    /**
     * Each resume adds the middleware again; the next pause removes it through unsubscribe.
     */
    override fun onResume() {
        middleware.setStore(store)
        store.middlewares.add(Pair(PaymentEffect::class, middleware))
        unsubscribe = UnsubscribeAction(store, middleware)
    }
}
