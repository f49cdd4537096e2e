package unnamed

/**
 * Attaches the action processor to the store while the screen is resumed, and detaches it on pause.
 */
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
            val key = MiddlewareEntry(ProcessorAction::class, subscriber)
            middlewares += key
            unsubscribe = { middlewares -= key; subscriber.detach() }
        }
    }
}
