/*
 * Contract for storing lists of order history items under string keys, reading them back as a
 * nullable list, and clearing them.
 */
package unnamed

import com.ixratia.app.obj.OrderHistoryItem

interface OrderHistoryCache2 {
    fun store(key: String, list: List<OrderHistoryItem>)

    operator fun get(key: String): List<OrderHistoryItem>?

    fun clear()
}
