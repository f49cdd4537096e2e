/*
 * A contract for removing items, checking membership and observing items matched by a query.
 */
package unnamed

interface ItemStore2 {
    fun remove(event: Item): Boolean
    fun contains(event: Item): Boolean
    fun observe(eventQuery: Query): CallbackFlow
}
