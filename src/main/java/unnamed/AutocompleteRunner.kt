/*
 * Runs one autocomplete query and reports the outcome to its callback as a Success carrying the
 * query, locations and zones, or as a Failure. The callback is cleared before the search starts.
 */
package unnamed

import com.ixratia.commons.geosearch.AutocompleteResult
import com.ixratia.commons.remote.errors.toError
import kotlin.coroutines.cancellation.CancellationException

class AutocompleteRunner(private val interactor: GeoSearchRepository) {

    suspend fun runCollector(pair: Pair2<CompletionRequest, AutocompleteCallback>) {
        val (request, callback) = pair
        // Cleared before the network call, so earlier results are gone even if this search fails.
        callback.onCleared()

        try {
            val result = interactor.geoSearch.autocomplete(
                request.query,
                request.devicePosition,
                request.mode,
                request.sessionId,
                request.location,
                interactor.token,
            )
            callback.onResult(AutocompleteResult.Success(request.query, result.locations, result.zones))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            callback.onResult(AutocompleteResult.Failure(e.toError()))
        }
    }
}
