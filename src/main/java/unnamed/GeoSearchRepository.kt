// Written from its callers: FavoriteCatalogView (GeoSearchRepository(scope, api, token)),
// PickerActionReducer2 (its AutocompleteController: completion, cancel) and AutocompleteRunner (its
// AutocompleteInteractor: geoSearch and the session token).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the favourite picker's address searches in the view's scope, one at a time: a new query
 * cancels the search still running, and cancel stops it (a blank query, ClearQuery).
 */
class GeoSearchRepository(
    private val scope: CoroutineScope,
    val geoSearch: GeoSearchApiV6,
    val token: String,
) {
    private var job: Job? = null

    fun completion(request: CompletionRequest, callback: AutocompleteCallback) {
        job?.cancel()
        job = scope.launch { AutocompleteRunner(this@GeoSearchRepository).runCollector(Pair2(request, callback)) }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}

/** PickerActionReducer2's name for it. */
typealias AutocompleteController = GeoSearchRepository

/**
 * The search session of one FavoriteCatalogView: its token goes with each of the view's searches.
 * Written from FavoriteCatalogView (searchSession.value.token).
 */
class SearchSession(val token: String = java.util.UUID.randomUUID().toString())
