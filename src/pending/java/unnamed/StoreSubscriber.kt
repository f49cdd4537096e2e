package unnamed

/**
 * Holds the handler's store subscription; the handler is attached on start and detached on stop,
 * and destroy does nothing.
 */
class StoreSubscriber(
        private val store: Store<*, *>,
        private val handler: LocationPickerEffectHandler
    ) : BaseViewHolder.LifecycleCallbacks {

    private var unsubscribe: () -> Unit = {}

    override fun onStop() {
        unsubscribe.invoke()
    }

    override fun onDestroy() {

    }

    override fun onStart() {
        store as Store<RideState, IAction>

        handler.attach(store)

        val holder = Holder(LocationPickerAction::class, handler)
        store.handlers.add(holder)

        unsubscribe = StoreUnsubscriber(store, handler)
    }

    class StoreUnsubscriber(
        private val store: Store<*, *>,
        private val handler: LocationPickerEffectHandler
    ) : Function0<Unit> {

        override fun invoke() {
            // A new Holder is built here, so removal only matches if Holder compares by value.
            store.handlers.remove(Holder(LocationPickerAction::class, handler))
            handler.detach()
        }
    }
}
