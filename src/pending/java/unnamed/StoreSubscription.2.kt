package unnamed

class StoreSubscription(
    val store: Store<ApplicationState, IAction>,
    val middleware: ProfileUpdateMiddleware
) : ScreenLifecycle.Tracker {

    /**
     * Does nothing until the first resume, so an early pause has no effect.
     */
    var unsubscribe: () -> Unit = EmptyFunctions.noOp

    override fun onStart() {}

    override fun onPause() {
        unsubscribe()
    }

    /**
     * Each resume subscribes again and replaces unsubscribe with one for this store.
     */
    override fun onResume() {
        with(store) {
            middleware.subscribe(this)
            callbacks.add(ActionSubscription(ProfileEditAction.Update::class, middleware))
            unsubscribe = StoreUnsubscribe(this, middleware)
        }
    }
}
