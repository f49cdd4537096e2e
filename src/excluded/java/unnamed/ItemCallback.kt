/*
 * Functional interface, usable as a lambda, reporting a clicked item and its position.
 */
package unnamed

public fun interface ItemCallback {
    public fun onItemClick(item: Item3<*>, position: Int)
}
