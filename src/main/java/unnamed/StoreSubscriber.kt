/*
 * Binds a location effect handler to a store while the screen is started: onStart attaches it and
 * registers it as LocationAction middleware, and onStop removes that entry and detaches it.
 */
package unnamed

class StoreSubscriber(
        private val store: ReduxStore<*, *>,
        private val handler: LocationPickerEffectHandler
    ) : ScreenLifecycle.LifecycleEventDispatcher {

    /**
     * A no-op until onStart, so onStop before any start does nothing.
     */
    private var unsubscribe: () -> Unit = {}

    override fun onStop() {
        unsubscribe.invoke()
    }

    override fun onDestroy() {

    }

    override fun onStart() {
        handler.attach(store)

        val holder = LocationAction::class to handler
        store.middlewares.add(holder)

        unsubscribe = StoreUnsubscriber(store, handler)
    }

    class StoreUnsubscriber(
        private val store: ReduxStore<*, *>,
        private val handler: LocationPickerEffectHandler
    ) : Function0<Unit> {

        override fun invoke() {
            // A new pair is built here; it removes the entry as pairs compare by value.
            store.middlewares.remove(LocationAction::class to handler)
            handler.detach()
        }
    }
}
