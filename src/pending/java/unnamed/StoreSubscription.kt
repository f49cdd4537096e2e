/*
 * Binds the reducer to the store between resume and pause. Resume initialises the reducer and
 * registers it with the subscribers, and pause runs the stored UnsubscribeAction.
 */
package unnamed

class StoreSubscription(
    private val store: ReduxStore<AppState, ReduxAction>,
    private val reducer: EditFavoriteLocationReducer
) : ViewLifecycle.Callbacks {

    /**
     * Stays a no-op until the first resume, so a pause that comes before any resume does nothing.
     */
    private var unsubscribe: () -> Unit = {}

    override fun onResume() {
        reducer.init(store)
        store.subscribers.add(NavigationPresenter::class to reducer)
        unsubscribe = UnsubscribeAction(store, reducer)
    }

    override fun onPause() {
        unsubscribe()
    }
    override fun onDestroy() {}
}
