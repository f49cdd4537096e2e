/*
 * Read-only view of a trie hash map's values, where size and contains ask the map. Iteration
 * starts at the map root with eight preallocated value iterators.
 */
package unnamed

internal class MapValuesView<K, V>(private val map: TrieHashMap<K, V>) : ReadOnlyCollectionBase<V>() {

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<V> {
        val path = Array<NodeIterator<K, V>>(8) { NodeValueIterator<K, V>() }
        return MapValuesIterator(map.root, path)
    }
}
