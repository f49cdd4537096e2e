package unnamed

class StoreSubscription3(val store: ReduxStore, val listener: RideWelcomeBoardReducer) : BaseViewHolder.LifecycleCallbacks {

    /**
     * Stays a no-op until the first resume, so an earlier pause does nothing.
     */
    var unsubscribeCallback: () -> Unit = UnitFunction.instance

    override fun onDestroy() {
    }

    override fun onPause2() {
        unsubscribeCallback()
    }

    override fun onResume2() {

        val store = store
        val subscriber = listener

        subscriber.setStore(store)
        val item = Pair2(RideDataSource::class, subscriber)
        store.middlewares += item
        // Removal and start both run on the next pause, not here.
        unsubscribeCallback = {
            // A new pair is built here; removal relies on its equality with the added one
            store.middlewares -= Pair2(RideDataSource::class, subscriber)
            subscriber.start()
        }
    }
}
