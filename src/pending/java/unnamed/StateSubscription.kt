/*
 * Keeps store and holder untyped, and each constructor fills them with different types. The state
 * getter casts holder to ValueHolder, while addListener casts both back to the first constructor's
 * types.
 */
package unnamed

class StateSubscription : OnCompleteRegistrar {
    private val store: Any
    private val holder: Any

    constructor(
        store: ConfigEvent,
        holder: SizeSpec,
    ) {
        this.store = store
        this.holder = holder
    }

    constructor(
        connection: BoundServiceConnection,
        initial: PhoneNumberAction,
    ) {
        store = connection
        holder = StateFactory.create(initial, StatePolicy.DEFAULT)
    }

    val state: PhoneNumberAction
        get() = (holder as ValueHolder<*>).value as PhoneNumberAction

    override fun addListener(result: LoadResult) {
        val events = store as ConfigEvent
        val registered = holder as SizeSpec
        // The removal holds events.lock, which serializes it with other code locking the same
        // object.
        synchronized(events.lock) {
            events.holders.remove(registered)
        }
    }
}
