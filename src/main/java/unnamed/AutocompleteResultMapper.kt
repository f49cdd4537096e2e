/*
 * Maps each autocomplete outcome to a search state, logging a failure's error before collapsing it
 * into a bare failed state.
 */
package unnamed

import com.ixratia.commons.geosearch.AutocompleteResult

fun AutocompleteResult.toViewState(): SearchState {
    return when (this) {
        is AutocompleteResult.Failure -> {
            Logger.d(error.toString())
            SearchState.Failed
        }
        AutocompleteResult.InsufficientInput -> SearchState.InsufficientInput
        is AutocompleteResult.Success -> SearchState.Results(
            query,
            results,
            zones = zones
        )
    }
}
