/*
 * Walks a flat array in which keys and values alternate, returning each pair as a mutable entry
 * bound to map.
 */
package unnamed

class RecordIterator<K, V>(val map: EntryIterator2<K, V>) : ReadOnlyArrayIterator() {
    override fun next(): MutableMap.MutableEntry<K, V> {
        val index = index
        // Advances by two because each entry uses one key slot and one value slot.
        this.index = index + 2
        val array = array
        return MutableMapEntry(map, array[index] as K, array[index + 1] as V)
    }
}
