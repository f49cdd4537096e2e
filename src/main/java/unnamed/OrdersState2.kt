/*
 * Order list state made of active orders, terminated orders and removed order IDs. Equality and
 * hashing go by the contents of all three collections.
 */
package unnamed

class OrdersState2(
    val activeOrders: ArrayList<Order>,
    val terminatedOrders: List<TerminatedOrder> = emptyList(),
    val removedIds: Set<String> = emptySet()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrdersState2) return false

        // Lists compare element by element in order. The removed IDs set ignores order.
        if (this.activeOrders != other.activeOrders) return false
        if (this.terminatedOrders != other.terminatedOrders) return false
        if (this.removedIds != other.removedIds) return false

        return true
    }

    /**
     * Combines the three hashes in the order equals compares them, so equal states get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = activeOrders.hashCode()
        result = 31 * result + terminatedOrders.hashCode()
        return 31 * result + removedIds.hashCode()
    }

    /**
     * Prints only the collection sizes, never the orders themselves.
     */
    override fun toString(): String {
        return OrdersState2::class.java.simpleName + "(activeOrders.size=" + activeOrders.size + ",terminatedOrders.size=" + terminatedOrders.size + ",removedIds.size=" + removedIds.size + ")"
    }
}
