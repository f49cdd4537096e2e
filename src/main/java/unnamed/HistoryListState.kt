// Written from its callers: RideHistorySection (holds one; its updateView asks it for each row's id).
package unnamed

/**
 * The history list's row ids: each order id gets a number the first time it is seen and keeps it,
 * so the adapter (which diffs rows by id) sees the same ride as the same row across updates.
 */
class HistoryListState {
    private val ids = HashMap<String, Long>()

    fun idFor(orderId: String): Long = ids.getOrPut(orderId) { ids.size.toLong() }
}
