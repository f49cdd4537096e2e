/*
 * Immutable history screen state: visibility flags, footer state, and current and cached ride
 * items.
 */
package unnamed

data class HistoryViewModel(
    val historyListVisibility: Boolean,
    val emptyViewVisibility: Boolean,
    val progressVisibility: Boolean,
    val statusData: HistoryFooterState,
    val items: List<RideItem>,
    val cachedItems: List<RideItem>
)
