/*
 * Callable undo for StoreSubscription that removes the same subscriber pair and then tells the
 * reducer it is detached.
 */
package unnamed

class UnsubscribeAction(
    private val store: ReduxStore<AppState, ReduxAction>,
    private val reducer: EditFavoriteLocationReducer
): () -> Unit {
    override fun invoke() {
        store.subscribers.remove(NavigationPresenter::class to reducer)
        reducer.onStoreDetached()
    }
}
