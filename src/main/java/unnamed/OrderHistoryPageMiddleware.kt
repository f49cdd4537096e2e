package unnamed

import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.decrypt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Written from its callers: RideHistorySection (sends OrderHistoryState2.StartLoading each time the history opens),
// OrderHistoryState2 (LoadSucceeded carries a PageResult of decrypted items, LoadFailed the error) and the two
// first-commit readers of ApiService.fetchOrderHistory (PreloadTerminatedOrdersContinuation, isSingleDoneOrder),
// which decrypt each item with the user's private key. No file of the first commit holds the history's page loader.
/**
 * Loads the history's next page: the one after the list's nextPageToken (the first page while the list holds none).
 * Once the list holds items and no token is left, every page is loaded and nothing is asked.
 */
class OrderHistoryPageMiddleware(
    private val scope: CoroutineScope,
    private val api: ApiService,
    private val keys: RsaKeyManager,
) : ReduxComponent<OrderHistoryState2, AppState>() {

    override fun isRelevant(action: OrderHistoryState2, state: AppState): Boolean {
        if (action != OrderHistoryState2.StartLoading) return false
        val history = state.getOrderHistoryContext()?.itemsState ?: return false
        val userId = state.getOrderUser()?.id ?: return false
        if (history.allLoaded) return false
        val pageToken = history.nextPageToken
        scope.launch {
            val page = runCatching {
                val response = api.fetchOrderHistory(pageToken)
                val key by lazy { keys.privateKey(userId) }
                val items = response.results.mapTo(ArrayList<OrderHistoryItem>()) { it.decrypt(key) }
                PageResult(items, response.next_page_token)
            }
            dispatch(page.fold({ OrderHistoryState2.LoadSucceeded(it) }, { OrderHistoryState2.LoadFailed(it) }))
        }
        return false
    }
}

/** Every page is loaded: the list holds items and no page token is left. */
private val OrderHistoryState.allLoaded: Boolean
    get() = items.isNotEmpty() && nextPageToken == null

/**
 * The history list's state (ScreenState5.History.itemsState): loading while a page is asked for, the loaded pages
 * in order (an item already held is not added twice), the failure shown until the next request.
 */
object OrderHistoryItemsReducer : Reducer<OrderHistoryState2, OrderHistoryState, AppState> {
    override fun reduce(action: OrderHistoryState2, state: OrderHistoryState, appState: AppState): OrderHistoryState =
        when (action) {
            OrderHistoryState2.StartLoading ->
                if (state.allLoaded) state else state.copy(status = OrderHistoryStatus.Loading)
            is OrderHistoryState2.LoadSucceeded -> state.copy(
                items = (state.items + action.response.items).distinctBy { it.data.id },
                nextPageToken = action.response.nextPageToken,
                status = null,
            )
            is OrderHistoryState2.LoadFailed -> state.copy(status = OrderHistoryStatus.Failed(action.error))
            is OrderHistoryState2.RestorePreloaded -> state.copy(cachedItems = action.items)
        }
}
