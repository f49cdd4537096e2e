/*
 * Provides contains and remove for an entry set by casting itself to EntrySetView and working on
 * its backing map.
 */
package unnamed

internal abstract class MapEntryCollection<E : Map.Entry<K, V>, K, V> : SizedAbstractSet<E>() {

    final override fun contains(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return (this as EntrySetView<K, V>).backing.containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        val map = (this as EntrySetView<K, V>).backing
        map.checkMutable()
        val index = map.indexOfKey(element.key)
        if (index < 0) return false
        // A matching key alone is not enough: an entry whose value differs is left in place and
        // false is returned.
        if (map.valueArray!![index] != element.value) return false
        map.removeEntryAt(index)
        return true
    }
}
