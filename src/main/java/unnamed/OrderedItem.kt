/*
 * Requires implementers to expose an order value of type Order.
 */
package unnamed

interface OrderedItem {
    val order: Order
}
