/*
 * Registers a CardActionReducer with the store, keyed by ProcessorAction.Reducible, from resume
 * until stop; start does nothing.
 */
package unnamed

class StoreSubscriptionE(
    private val store: ReduxStore<*, *>,
    private val subscriber: CardActionReducer,
) : BaseViewHolder.LifecycleCallbacks {

    private var unsubscribe: () -> Unit = {}

    override fun onStart() = Unit

    override fun onStop() = unsubscribe()

    override fun onResume() {
        with(store) {
            subscriber.attach(this)
            // The stored closure removes this same key object, then stops the reducer.
            val key = ComponentKey(ProcessorAction.Reducible::class, subscriber)
            subscribers += key
            unsubscribe = { subscribers -= key; subscriber.stop() }
        }
    }
}
