package unnamed

/**
 * Attaches the action processor to the store while the screen is resumed, and detaches it on pause.
 */
// The processor is keyed by HistoryAction, the type it casts each action to (the first commit's
// ProcessorAction); a middleware entry is the store's (class, middleware) pair.
internal class StoreSubscriptionA(
    private val store: ReduxStore<*, *>,
    private val subscriber: AddCardActionProcessor,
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
            val key = HistoryAction::class to subscriber
            middlewares += key
            unsubscribe = { middlewares -= key; subscriber.detach() }
        }
    }
}
