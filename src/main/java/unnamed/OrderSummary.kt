/*
 * Groups active and payment-pending orders with a count; toString prints only the two list sizes
 * and totalCount.
 */
package unnamed

data class OrderSummary(
    val activeOrders: ArrayList<Order>,
    val ongoingPaymentOrders: ArrayList<Order>,
    val totalCount: Int
) : FlowEvent, Loggable {
    override fun toString() =
        "${OrderSummary::class.java.simpleName}(activeOrders.size=${activeOrders.size},ongoingPaymentOrders.size=${ongoingPaymentOrders.size},totalCount=$totalCount)"
}
