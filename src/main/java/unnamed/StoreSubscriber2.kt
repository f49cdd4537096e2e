package unnamed

// Joined: the raw ReduxStore is the app's ReduxStore<AppState, Action>; UnitSupplier2 (the remover before any resume)
// is a no-op; setStore(it) is attach(it), which takes the app's store.
class StoreSubscriber2(
    val store: ReduxStore<AppState, Action>, val listener: AirportPickupStore
) : BaseViewHolder.LifecycleCallbacks {

    private var unsubscribe: () -> Unit = {}

    override fun onDestroy() {} 

    override fun onPause2() = unsubscribe()

    /**
     * Each resume adds the middleware again; pause runs the remover stored here to undo it.
     */
    override fun onResume2() {
        store.also {
            listener.attach(it)
            it.middlewares.add(PaymentAction::class to listener)
            unsubscribe = {
                it.middlewares.remove(PaymentAction::class to listener)
                listener.detach()
            }
        }
    }
}
