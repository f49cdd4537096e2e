/*
 * A read-only Collection of UnsignedInt backed by an IntArray: each element wraps one int, and
 * membership, equality, hashing and text all work on the raw array.
 */
package unnamed

import java.util.Arrays
import java.util.NoSuchElementException

class UIntArrayCollection(val storage: IntArray) : Collection<UnsignedInt> {
    override val size: Int
        get() = storage.size

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun contains(element: UnsignedInt): Boolean = storage.contains(element.value)

    final override fun containsAll(elements: Collection<UnsignedInt>): Boolean {
        // Any element that is not an UnsignedInt makes the result false, and an empty argument
        // gives true.
        return (elements as Collection<*>).all { it is UnsignedInt && storage.contains(it.value) }
    }

    /**
     * Equal only to another UIntArrayCollection holding the same ints in the same order; hashCode
     * hashes the same array content, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
            other is UIntArrayCollection && Arrays.equals(storage, other.storage)

    override fun hashCode(): Int {
        return Arrays.hashCode(storage)
    }

    override fun toString(): String {
        return "UIntArray(storage=${Arrays.toString(storage)})"
    }

    override fun iterator(): Iterator<UnsignedInt> = UIntArrayIterator(storage)

    class UIntArrayIterator(private val storage: IntArray) : Iterator<UnsignedInt> {
        private var index = 0

        override fun hasNext(): Boolean = index < storage.size

        // Past the end it throws NoSuchElementException with the index as its message, for example
        // "3" for a three-element array.
        override fun next(): UnsignedInt {
            if (index < storage.size) {
                val item = storage[index]
                index++
                return UnsignedInt(item)
            } else {
                throw NoSuchElementException(index.toString())
            }
        }
    }
}
