/*
 * Prefetches the item just past the visible range in the scroll direction, and tracks that
 * prefetch through scrollJob, reversed and pendingIndex. onScroll schedules or completes the job,
 * and onReset drops it when the layout no longer targets pendingIndex. onPrefetch hands itemCount
 * consecutive indices to a callback.
 */
package unnamed

public class PagerSnapBehavior(public val itemCount: Int) : ListPrefetchPolicy {
    public var scrollJob: PrefetchRequests.Handle? = null
    public var reversed: Boolean = false
    /**
     * -1 means nothing is pending, and onReset returns early on it.
     */
    public var pendingIndex: Int = -1

    override fun onScroll(scope: ScrollListState.FullScope, delta: Float, layoutInfo: ListLayoutInfo) {
        if (layoutInfo.visibleItems.isEmpty()) {
            return
        }
        val change = delta < 0.0f
        // A negative delta targets the item after the last visible one, otherwise the one before
        // the first: with items 4..7 visible this gives 8 or 3.
        val index = if (change) layoutInfo.visibleItems.last().index + 1 else layoutInfo.visibleItems.first().index - 1
        if (index >= 0 && index < layoutInfo.totalItemCount) {
            if (index != pendingIndex) {
                // A change of direction cancels the old job before the new one replaces it.
                if (reversed != change) {
                    scrollJob?.cancel()
                }
                reversed = change
                pendingIndex = index
                val listState = scope.outer
                // Read the layout result without recording a snapshot read.
                val snapshot = Snapshot2.current()
                val observer = snapshot?.readObserver()
                val previous = Snapshot2.make(snapshot)
                val constraints = try {
                    (listState.layoutInfoState.value as ListLayoutResult).itemConstraints
                } finally {
                    // This runs in finally, so the snapshot is restored even if the cast throws.
                    Snapshot2.restore(snapshot, previous, observer)
                }
                scrollJob = listState.prefetchState.schedule(index, constraints)
            }
            if (change) {
                val lastVisibleItem = layoutInfo.visibleItems.last()
                if (lastVisibleItem.count() + lastVisibleItem.size + layoutInfo.mainAxisSpacing - layoutInfo.totalItemCount < -delta) {
                    scrollJob?.complete()
                }
            } else {
                val firstVisibleItem = layoutInfo.visibleItems.first()
                if (layoutInfo.viewportSize - firstVisibleItem.count() < delta) {
                    scrollJob?.complete()
                }
            }
        }
    }

    override fun onReset(result: ListLayoutResult) {
        if (pendingIndex == -1 || result.visibleItems.isEmpty()) {
            return
        }
        val index = if (reversed) result.visibleItems.last().index + 1 else result.visibleItems.first().index - 1
        if (pendingIndex != index) {
            pendingIndex = -1
            scrollJob?.cancel()
            scrollJob = null
        }
    }

    override fun onPrefetch(callback: IntCallback, startIndex: Int) {
        // Calls onSelected for startIndex up to startIndex + itemCount - 1, for example 10, 11 and
        // 12 for three items from 10. It makes no calls when itemCount is 0.
        for (index in 0..<this.itemCount) {
            callback.onSelected(startIndex + index)
        }
    }
}
