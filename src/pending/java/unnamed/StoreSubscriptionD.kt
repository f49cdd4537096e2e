/*
 * Registers a PickupEffect with the store's subscribers, keyed by PickupAction, from resume until
 * stop.
 */
package unnamed

internal class StoreSubscriptionD(
    private val store: ReduxStore<*, *>,
    private val subscriber: PickupEffect,
) : BaseViewHolder.LifecycleCallbacks {

    /**
     * A no-op until the first resume, so a stop before then does nothing.
     */
    private var unsubscribe: () -> Unit = {}

    override fun onStart() = Unit

    override fun onStop() = unsubscribe()

    override fun onResume() {
        with(store) {
            subscriber.attach(this)
            val key = ComponentKey(PickupAction::class, subscriber)
            subscribers += key
            unsubscribe = { subscribers -= key; subscriber.stop() }
        }
    }
}
