/*
 * Ties a subscriber's middleware registration to lifecycle callbacks: resume sets the store and
 * adds a Holder, and pause runs the stored removal.
 */
package unnamed

class StoreSubscriber(
    val store: ReduxStore,
    val subscriber: RideCatalogStore
) : BaseViewHolder.LifecycleCallbacks {

    var unsubscribe: () -> Unit = EmptyAction

    override fun onResume2() {
        val currentStore = store
        val currentSubscriber = subscriber
        currentSubscriber.setStore(currentStore)
        val actionClass = PaymentSessionHolder::class
        val middleware = Holder(actionClass, currentSubscriber)
        currentStore.middlewares.add(middleware)
        // Removal builds a new Holder, so it matches only through Holder equality; the subscriber
        // is started afterwards.
        unsubscribe = {
            val middlewares = currentStore.middlewares
            middlewares.remove(Holder(PaymentSessionHolder::class, currentSubscriber))
            currentSubscriber.start()
        }
    }

    override fun onPause2() {
        unsubscribe()
    }

    override fun onDestroy() {
    }

}
