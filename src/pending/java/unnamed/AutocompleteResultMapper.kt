package unnamed

import com.ixratia.commons.geosearch.AutocompleteResult

fun AutocompleteResult.toViewState(): SearchState {
    return when (this) {
        is AutocompleteResult.Failure -> {
            // A failure is only logged; the resulting view state carries no error details.
            Logger.d(error.toString())
            SearchState.FailedState
        }
        AutocompleteResult.InsufficientInput -> SearchState.InsufficientInputState
        is AutocompleteResult.Success -> SearchState.ResultsState(
            query,
            results,
            zones = zones
        )
    }
}
