/*
 * Live key view of a PersistentHashMapBuilder: size, contains, clear and remove all go straight to
 * the builder, so changes show in the map at once. Adding is unsupported. Iteration hands the
 * builder and eight fresh KeyIterator2 objects to KeyedMap.
 */
package unnamed

class MapKeySet<K, V>(
    val map: PersistentHashMapBuilder<K, V>,
) : SizedAbstractSet<K>() {

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<K> {
        val trieNodeSize = 8
        val trailIterator = Array<ReadOnlyArrayIterator<*>>(trieNodeSize) { KeyIterator2<K>() }
        return KeyedMap(map, trailIterator)
    }

    override fun contains(element: K): Boolean {
        return map.containsKey(element)
    }

    override fun add(element: K): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        map.clear()
    }

    override fun remove(element: K): Boolean {
        // The lookup comes first, so the result is true only when the key was present, even if its
        // value is null.
        return if (map.containsKey(element)) {
            map.remove(element)
            true
        } else {
            false
        }
    }
}
