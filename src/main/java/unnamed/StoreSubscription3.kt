package unnamed

// The pickup sheet's tie of its ride's RideWelcomeBoardReducer (PickupSheetViewHolder binds it; the error sheet has its
// own, RideErrorSheet.StoreSubscription). Joined: ReduxStore -> ReduxStore<*, *>, setStore -> attach (which takes any
// store), Pair2 -> Pair (the store's middleware entries), UnitFunction.instance -> UnitFunction.NOOP_PRIMARY.
class StoreSubscription3(val store: ReduxStore<*, *>, val listener: RideWelcomeBoardReducer) : BaseViewHolder.LifecycleCallbacks {

    /**
     * Stays a no-op until the first resume, so an earlier pause does nothing.
     */
    var unsubscribeCallback: () -> Unit = UnitFunction.NOOP_PRIMARY

    override fun onDestroy() {
    }

    override fun onPause2() {
        unsubscribeCallback()
    }

    override fun onResume2() {

        val store = store
        val subscriber = listener

        subscriber.attach(store)
        val item = Pair(RideDataSource::class, subscriber)
        store.middlewares += item
        // Removal and detach both run on the next pause, not here.
        unsubscribeCallback = {
            // A new pair is built here; removal relies on its equality with the added one
            store.middlewares -= Pair(RideDataSource::class, subscriber)
            subscriber.detach()
        }
    }
}
