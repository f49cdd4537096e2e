// Written from its callers: RideCatalogStore (its search store: start, select(type, request) while a route point's
// input holds text, select(type) when it is emptied or cleared; the first commit types it SelectableStore, which in
// the build is another thing) and CatalogSheet, which builds it over its geo-search API (the first commit's
// RideContextHandler case 4, lost).
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointAction
import com.ixratia.commons.geosearch.AutocompleteResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The address searches of a ride's route points: the last selection wins. Selecting a point with a request searches
 * for it (a new selection cancels the search still running), selecting it without one only stops the search. Once
 * started, the searches run in [scope]; the results go to [callback] under the point they were made for.
 */
internal class RoutePointSearchStore(
    private val scope: CoroutineScope,
    private val searches: GeoSearchRepository,
    private val callback: RideCatalogStoreCallback,
) {
    private val selection = MutableStateFlow<Pair<CatalogSession, CompletionRequest?>?>(null)

    fun start() {
        scope.launch {
            selection.collectLatest { selected ->
                val (type, request) = selected ?: return@collectLatest
                if (request != null) AutocompleteRunner(searches).runCollector(Pair2(request, callback.forType(type)))
            }
        }
    }

    fun select(type: CatalogSession, request: CompletionRequest) {
        selection.value = type to request
    }

    fun select(type: CatalogSession) {
        selection.value = type to null
    }
}

/**
 * Hands a route point's search back to the ride's catalog as actions of its ride: the start of a search as
 * SearchStarted, its result as SearchDone.
 */
internal class RideCatalogStoreCallback(private val component: RideCatalogStore) {

    fun forType(type: CatalogSession): AutocompleteCallback = object : AutocompleteCallback {
        override fun onCleared() = component.onReceive(RoutePointAction.SearchStarted(component.rideContext, type))

        override fun onResult(result: AutocompleteResult) =
            component.onReceive(RoutePointAction.SearchDone(component.rideContext, type, result))
    }
}
