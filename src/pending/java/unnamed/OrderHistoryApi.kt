package unnamed

import com.ixratia.app.obj.OrderHistoryItem

/**
 * Order history operations, where most results arrive through callbacks.
 */
internal interface OrderHistoryApi {

    fun updateOrder(orderId: String, value: String, callback: UpdateOrderCallback)

    fun reorder(id: String, item: OrderHistoryItem, callback: Function1<Result<out RouteResult>, Unit>)

    fun setTitleStyle(orderId: String, title: String, callback: TitleStyleCallback)

    fun deleteOrder(orderId: String, callback: DeleteOrderCallback)

    fun uploadPhoto(orderId: String, data: ByteArray, callback: Function1<Result<Unit>, Unit>)

    /**
     * clearHistory takes no callback and reports no result.
     */
    fun clearHistory()

    /**
     * Fetching details needs both the order id and a token.
     */
    fun fetchOrderDetails(orderId: String, token: String, callback: Function1<Result<OrderHistoryItem>, Unit>)
}
