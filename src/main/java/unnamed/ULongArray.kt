/*
 * Zero-cost wrapper that exposes a LongArray as a read-only collection of ULong, converting values
 * bit for bit in both directions.
 */
package unnamed

@JvmInline
value class ULongArray(private val storage: LongArray) : Collection<ULong> {
    override val size: Int get() = storage.size
    override fun isEmpty(): Boolean = storage.isEmpty()
    override fun containsAll(elements: Collection<ULong>): Boolean {
        // The elements are checked one by one. An empty collection gives true, and any element
        // that is not a ULong gives false.
        return (elements as Collection<*>).all { it is ULong && storage.contains(it.toLong()) }
    }

    override fun contains(element: ULong): Boolean {
        return storage.contains(element.toLong())
    }

    override fun iterator(): Iterator<ULong> {
        return ULongArrayIterator(storage)
    }

    class ULongArrayIterator(private val storage: LongArray) : Iterator<ULong> {
        private var index = 0
        override fun hasNext(): Boolean {
            return index < storage.size
        }

        override fun next(): ULong {
            // With two elements, the third call finds index 2 and throws with the message "2".
            if (index >= storage.size) throw NoSuchElementException(index.toString())
            return storage[index++].toULong()
        }
    }
}
