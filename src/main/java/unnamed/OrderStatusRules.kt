// Written from its callers: PassengerDataSource.getActiveOrders (keeps the orders whose status is active).
package unnamed

object OrderStatusRules {
    /** The statuses of an order not finished yet: OrderStatusUtils' searching and in-progress ones. */
    val activeStatuses: Set<String?> = setOf("looking_for_drivers", "car_not_found", "accepted", "on_the_way", "arrived", "serving")
}
