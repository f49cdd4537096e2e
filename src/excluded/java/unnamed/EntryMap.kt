/*
 * Map type whose iterators yield Map.Entry pairs, built on IndexedMapBase.
 */
package unnamed

class EntryMap<K, V>(node: MapNode, iterators: Array<out ReadOnlyArrayIterator<Map.Entry<K, V>>>) :
    IndexedMapBase<K, V, Map.Entry<K, V>>(node, iterators)
