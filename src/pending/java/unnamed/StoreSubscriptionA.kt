package unnamed

/**
 * Attaches the action processor to the store while the screen is resumed, and detaches it on stop.
 */
internal class StoreSubscriptionA(
    private val store: ReduxStore<*, *>,
    private val subscriber: AddCardActionProcessor,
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
            val key = ComponentKey(ProcessorAction::class, subscriber)
            subscribers += key
            unsubscribe = { subscribers -= key; subscriber.stop() }
        }
    }
}
