// Written from its caller, AirportPickupModal (the first commit's subscriptions.subscribe is the modal's lifecycle
// callbacks): ties the modal's LocationPickerReducer to the store while the modal is shown, as StoreSubscriber ties
// the airports' loader.
package unnamed

/**
 * On resume the reducer is attached to the store and sees LocationAction.Pick; on pause it is removed and detached.
 */
internal class LocationPickerSubscriber(
    private val store: ReduxStore<*, *>,
    private val reducer: LocationPickerReducer,
) : BaseViewHolder.LifecycleCallbacks {

    private var unsubscribe: () -> Unit = {}

    override fun onResume2() {
        reducer.attach(store)
        store.middlewares.add(LocationAction.Pick::class to reducer)
        unsubscribe = {
            store.middlewares.remove(LocationAction.Pick::class to reducer)
            reducer.detach()
        }
    }

    override fun onPause2() = unsubscribe()

    override fun onDestroy() = Unit
}
