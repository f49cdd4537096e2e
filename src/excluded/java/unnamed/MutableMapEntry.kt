/*
 * Mutable entry handed out while iterating a map builder. Reads come from currentValue. setValue
 * writes the new value into the builder and then resyncs the owning iterator so iteration can
 * continue.
 */
package unnamed

import java.util.NoSuchElementException

class MutableMapEntry<K, V>(
    @JvmField val owner: EntryIterator2<K, V>,
    key: K,
    value: V,
) : ImmutableEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {

    @JvmField
    var currentValue: V = value

    override val value: V
        get() = currentValue

    override fun setValue(newValue: V): V {
        val oldValue = currentValue
        currentValue = newValue
        val delegate = owner.delegate
        val node = delegate.builder
        val key = key

        // The builder is written only while it still holds the key; otherwise only the entry's
        // local value changes.
        if (node.containsKey(key)) {
            val mutable = delegate.mutable
            if (mutable) {
                if (!mutable) {
                    throw NoSuchElementException()
                }
                // Key the iterator currently points at, used to rebuild its path after the write
                val pathIterator = delegate.path[delegate.pathLastIndex]
                val currentKey = pathIterator.buffer[pathIterator.index]
                node.put(key, newValue)
                // Rebuilding the path from the root keeps the iterator on the same key, even if
                // put reshaped the nodes.
                delegate.reset(currentKey?.hashCode() ?: 0, node.root, currentKey as K, 0)
            } else {
                node.put(key, newValue)
            }
            // Takes on the builder's new modification count, so this write is not later seen as a
            // concurrent change.
            delegate.expectedModCount = node.modCount
        }

        return oldValue
    }
}
