package unnamed

/**
 * Attaches the state factory to the store, keyed by the Attached event, from resume until pause.
 */
internal class StoreSubscriptionC(
    private val store: ReduxStore<*, *>,
    private val subscriber: StoreStateFactory,
) : BaseViewHolder.LifecycleCallbacks {

    /**
     * A no-op at first, so a pause before any resume does nothing.
     */
    private var unsubscribe: () -> Unit = {}

    override fun onDestroy() = Unit

    override fun onPause() = unsubscribe()

    override fun onResume() {
        with(store) {
            subscriber.attach(this)
            val key = CardEntryEvent.Attached::class to subscriber
            middlewares += key
            unsubscribe = { middlewares -= key; subscriber.detach() }
        }
    }
}
