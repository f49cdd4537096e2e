/*
 * A map type that adds no members of its own to IndexedMapBase.
 */
package unnamed

class `ArrayBackedMap`<K, V>(
    node: MapNode<K, V>,
    arrays: Array<out ReadOnlyArrayIterator<V>>,
) : IndexedMapBase<K, V, V>(node, arrays)
