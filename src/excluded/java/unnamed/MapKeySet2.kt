/*
 * Exposes a PersistentMap's keys as a read-only set, delegating size and membership to the map.
 */
package unnamed

internal class MapKeySet2<E, V>(internal val map: PersistentMap<E, V>) : AbstractReadOnlySet<E>() {

    override val size: Int
        get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> = MapKeyIterator(map.root, Array(8) { MapIteratorItem() })
}
