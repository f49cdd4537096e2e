/*
 * Holds the active and terminated order lists, with empty defaults; create just forwards both
 * lists to the constructor.
 */
package unnamed

data class OrdersState(
    val activeOrders: List<Order> = listOf(),
    val terminatedOrders: List<TerminatedOrder> = listOf(),
) {
    companion object {
        fun create(
            activeOrders: List<Order>,
            terminatedOrders: List<TerminatedOrder>,
        ): OrdersState = OrdersState(
            activeOrders,
            terminatedOrders,
        )
    }

    /**
     * Prints only the list sizes, never the orders themselves.
     */
    override fun toString(): String = OrdersState::class.java.simpleName + "(" +
        "activeOrders.size=${activeOrders.size}," +
        "terminatedOrders.size=${terminatedOrders.size}" +
        ")"
}
