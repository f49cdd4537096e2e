/*
 * Holds two item lists, a next-page token and an optional status, each defaulting to empty or
 * null.
 */
package unnamed

import com.ixratia.app.obj.OrderHistoryItem

data class OrderHistoryState(
    val items: List<OrderHistoryItem> = emptyList(),
    val cachedItems: List<OrderHistoryItem> = emptyList(),
    val nextPageToken: String? = null,
    val status: OrderHistoryStatus? = null
) {
    /**
     * Shows only the item count and leaves out cachedItems.
     */
    override fun toString(): String {
        return "${OrderHistoryState::class.simpleName}(items.size=${items.size}, nextPageToken=<$nextPageToken>, status=$status)"
    }
}
