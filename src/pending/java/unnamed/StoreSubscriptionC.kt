package unnamed

/**
 * Attaches the state factory to the store, keyed by the Attached event, from resume until stop.
 */
internal class StoreSubscriptionC(
    private val store: ReduxStore<*, *>,
    private val subscriber: StoreStateFactory,
) : BaseViewHolder.LifecycleCallbacks {

    /**
     * A no-op at first, so a stop before any resume does nothing.
     */
    private var unsubscribe: () -> Unit = {}

    override fun onStart() = Unit

    override fun onStop() = unsubscribe()

    override fun onResume() {
        with(store) {
            subscriber.attach(this)
            val key = ComponentKey(CardEntryEvent.Attached::class, subscriber)
            subscribers += key
            unsubscribe = { subscribers -= key; subscriber.stop() }
        }
    }
}
