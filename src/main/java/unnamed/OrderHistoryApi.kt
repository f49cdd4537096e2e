package unnamed

import com.ixratia.app.obj.OrderHistoryItem

/**
 * Order history operations, where most results arrive through callbacks.
 * Its one implementation, ShareOrderKeyInteractor, gives the members' names and callback types (the
 * first-commit names here were garbled: reorder, setTitleStyle, uploadPhoto, fetchOrderDetails).
 */
interface OrderHistoryApi {

    fun updateOrder(userId: String, id: String, callback: (kotlin.Result<OrderHistoryItem>) -> Unit)

    fun checkOrderDetails(userId: String?, order: OrderHistoryItem, callback: (kotlin.Result<RouteResult?>) -> Unit)

    fun fetchOrderTracking(userId: String?, id: String, callback: (kotlin.Result<List<GeoPoint>>) -> Unit)

    fun deleteOrder(id: String, callback: (kotlin.Result<Unit>) -> Unit)

    fun shareOrderKey(id: String, key: ByteArray, callback: (kotlin.Result<Unit>) -> Unit)

    /**
     * clearHistory takes no callback and reports no result.
     */
    fun clearHistory()

    /**
     * Fetching details needs both the user id (for the key) and the order id.
     */
    fun getOrderDetails(userId: String, id: String, callback: (kotlin.Result<OrderHistoryItem>) -> Unit)
}
