// Written from its callers: HistoryStateMapper (from the order history's load status) and
// RideHistorySection.updateView (the row under the list).
package unnamed

/** What shows under the history list: nothing, the next page loading, or the last load's error. */
sealed class HistoryFooterState {
    data object None : HistoryFooterState()

    data object Loading : HistoryFooterState()

    data class Error(val error: Throwable) : HistoryFooterState()
}
