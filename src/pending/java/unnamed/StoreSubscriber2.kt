package unnamed

class StoreSubscriber2(
    val store: ReduxStore, val listener: AirportPickupStore
) : BaseViewHolder.LifecycleCallbacks {

    private var unsubscribe: () -> Unit = UnitSupplier2

    override fun onDestroy() {} 

    override fun onPause2() = unsubscribe()

    /**
     * Each resume adds the middleware again; pause runs the remover stored here to undo it.
     */
    override fun onResume2() {
        store.also {
            listener.setStore(it)
            it.middlewares.add(PaymentAction::class to listener)
            unsubscribe = {
                it.middlewares.remove(PaymentAction::class to listener)
                listener.start()
            }
        }
    }
}
