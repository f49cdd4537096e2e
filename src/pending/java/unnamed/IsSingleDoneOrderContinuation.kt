/*
 * Pages through order history on the background dispatcher and decrypts each entry with the key
 * for orderId. It remembers the first entry whose id is orderKey and collects the DONE entries.
 * Paging stops at a missing next token, an empty page or a second DONE order. The flag is true
 * only when the sole DONE order is the matched entry; if no entry matched, it is fetched directly.
 */
package unnamed

import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.decrypt
import kotlinx.coroutines.withContext

suspend fun ShareOrderKeyInteractor.isSingleDoneOrder(
    orderKey: String,
    orderId: String
): Pair2<Boolean, OrderHistoryItem?> = withContext(AppDispatchers.background) {
    var foundItem: OrderHistoryItem? = null
    val doneOrders = mutableListOf<OrderHistoryItem>()

    var nextPageToken: String? = null
    do {
        val resp = api.fetchOrderHistory(nextPageToken)
        nextPageToken = resp.next_page_token
        resp.results.map { it.decrypt(keyProvider.keyFor(orderId)) }
            .apply {
                forEach {
                    if (foundItem == null && it.data.id == orderKey) {
                        foundItem = it
                    }

                    if (it.data.status == OrderHistoryItem.OrderStatus.DONE) {
                        doneOrders.add(it)
                    }
                }
            }
    } while (nextPageToken != null && resp.results.isNotEmpty() && doneOrders.size < 2)

    val isSingleDoneOrder = doneOrders.size == 1 && doneOrders.first() == foundItem

    // This fallback runs after the flag is computed, so a directly fetched item never makes the
    // flag true.
    if (foundItem == null) {
        val res = api.fetchOrder(orderKey)
        foundItem = res.result.decrypt(keyProvider.keyFor(orderId))
    }

    return@withContext Pair2(isSingleDoneOrder, foundItem)
}
