package unnamed

/**
 * Mutable iterator over the entries of a [HashMapBuilder].
 *
 * @param map map from which this iterator obtains entries
 */
internal class EntryIterator2<K, V>(
    map: HashMapBuilder<K, V>
) : MutableIterator<Map.Entry<K, V>> {
    /**
     * Iteration and removal all go through this delegate, which gets eight RecordIterator slots,
     * each bound to this iterator.
     */
    val delegate: PersistentHashMapIterator<K, V, Map.Entry<K, V>> =
        PersistentHashMapIterator(map, Array(8) { RecordIterator(this) })

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): Map.Entry<K, V> {
        return delegate.next()
    }

    override fun remove() {
        delegate.remove()
    }
}
