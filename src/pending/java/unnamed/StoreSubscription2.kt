package unnamed

class StoreSubscription2 (val store: ReduxStore, val action: LocationPickerActionHandler) :
    BaseViewHolder.LifecycleCallbacks {

    /**
     * starts as a no-op so a pause before any resume removes nothing
     */
    var unsubscribe: () -> Unit = EmptyActions.noOp

    override fun onDestroy() {}

    override fun onPause2() {
        unsubscribe()
    }

    /**
     * subscribes on every resume and undoes it on the next pause
     */
    override fun onResume2() {
        action.attach(store)
        store.subscribers.add(TypedActionHandler(LocationPickerAction::class, action))
        unsubscribe = {
            store.subscribers.remove(TypedActionHandler(LocationPickerAction::class, action))
            action.detach()
        }
    }

}
