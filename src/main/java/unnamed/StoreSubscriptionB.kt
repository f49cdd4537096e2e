package unnamed

/**
 * Attaches the processor factory to the store, keyed by EffectAction, from resume until pause.
 */
internal class StoreSubscriptionB(
    private val store: ReduxStore<*, *>,
    private val subscriber: AddCardActionProcessorFactory,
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
            val key = EffectAction::class to subscriber
            middlewares += key
            unsubscribe = { middlewares -= key; subscriber.detach() }
        }
    }
}
