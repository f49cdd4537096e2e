/*
 * A read-only entry-set view over a PersistentMap: size and membership read the map directly, and
 * iteration walks the map's trie from its root.
 */
package unnamed

class MapEntrySet2<K, V>(private val map: PersistentMap<K, V>) : ReadOnlySetBase<Map.Entry<K, V>>() {

    override val size: Int get() = map.size

    override fun contains(element: Map.Entry<K, V>): Boolean {
        val key = element.key
        val value = map[key]
        // A null lookup means either a missing key or a key mapped to null, so containsKey tells
        // them apart; an entry (k, null) matches only if k is present.
        return if (value != null) {
            value == element.value
        } else {
            element.value == null && map.containsKey(element.key)
        }
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        // One node iterator per trie level
        val path = Array<TrieNodeIterator<K, V, Map.Entry<K, V>>>(8) { TrieNodeEntriesIterator<K, V>() }
        return EntryMap(map.root, path)
    }
}
