package unnamed

import com.ixratia.app.obj.OrderHistoryItem

internal class HistoryStateMapper(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (OrderHistoryState) -> HistoryViewModel {
    // The first commit extends FunctionReferenceImpl (a bound reference); only its receiver is read.

    /**
     * Fetched items are mapped in every branch. Cached items reach the view state only when there
     * is no status.
     */
    override fun invoke(historyState: OrderHistoryState): HistoryViewModel {
        val receiver = this.receiver as HistoryPresenter
        val items: List<OrderHistoryItem> = historyState.items

        val rideItemMapper = receiver.holder
        val rideItems = items.map { item ->
            rideItemMapper.toRideItem(item)
        }

        // A null status is idle (OrderHistoryStatus has no Idle case).
        val status = historyState.status
        val hasStatus = status != null

        val viewState: HistoryViewModel

        if (hasStatus) {
            viewState = when (status) {
                is OrderHistoryStatus.Failed -> {
                    // The first two flags depend only on whether there are items: no items gives
                    // (false, true), and any items give (true, false).
                    HistoryViewModel(
                        !items.isEmpty(),
                        items.isEmpty(),
                        false,
                        HistoryFooterState.Error(status.error),
                        rideItems,
                        emptyList(),
                    )
                }

                is OrderHistoryStatus.Loading -> {
                    HistoryViewModel(
                        true,
                        false,
                        false,
                        HistoryFooterState.Loading,
                        rideItems,
                        emptyList(),
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            val emptyFetchedItems = items.isEmpty()
            val cachedItems = historyState.cachedItems
            // True only when both the fetched and the cached lists are empty: the history holds no ride. No page is
            // loading (the history asks for one as it opens), so the empty view shows it, as on a failure, not a
            // progress that stayed over a blank page (an empty first page, the last ride deleted).
            val noRide = emptyFetchedItems && cachedItems.isEmpty()

            // Convert cached items to RideItems for display
            val cachedRideItems = cachedItems.map {
                rideItemMapper.toRideItem(it)
            }

            viewState = HistoryViewModel(
                !noRide,
                noRide,
                false,
                HistoryFooterState.None,
                rideItems,
                cachedRideItems,
            )
        }

        return viewState
    }
}
