package unnamed

/**
 * Attaches the processor factory to the store, keyed by EffectAction, from resume until stop.
 */
internal class StoreSubscriptionB(
    private val store: ReduxStore<*, *>,
    private val subscriber: AddCardActionProcessorFactory,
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
            val key = ComponentKey(EffectAction::class, subscriber)
            subscribers += key
            unsubscribe = { subscribers -= key; subscriber.stop() }
        }
    }
}
