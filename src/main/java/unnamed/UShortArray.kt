/*
 * Presents a ShortArray as a read-only collection of UShort values. Every method that would change
 * it throws UnsupportedOperationException, and so does its iterator's remove. Reads convert each
 * element with toUShort or toShort, which keeps the bits and changes only how the sign is read.
 * Equality and hash compare the array contents, not identity.
 */
package unnamed

/**
 * The array is not copied here, so anyone else holding it can change what this collection shows.
 */
public class UShortArray(
    private val storage: ShortArray
) : MutableCollection<UShort> {

    public override val size: Int
        get() = storage.size

    public override fun add(element: UShort): Boolean = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    public override fun addAll(elements: Collection<UShort>): Boolean = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    public override fun clear(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    public override fun contains(element: UShort): Boolean {
        return storage.contains(element.toShort())
    }

    public override fun containsAll(elements: Collection<UShort>): Boolean {
        // The cast lets elements that are not UShort be checked, and any such element makes the
        // result false; an empty collection gives true.
        return (elements as Collection<*>).all { it is UShort && storage.contains(it.toShort()) }
    }

    public override fun equals(other: Any?): Boolean {
        // Only another UShortArray can be equal, never some other collection holding the same
        // values.
        if (other !is UShortArray) {
            return false
        }

        return storage.contentEquals(other.storage)
    }

    public override fun hashCode(): Int {
        return storage.contentHashCode()
    }

    public override fun isEmpty(): Boolean {
        return storage.isEmpty()
    }

    public override fun iterator(): MutableIterator<UShort> {
        return UShortArrayIterator(storage)
    }

    public override fun remove(element: UShort): Boolean = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    public override fun removeAll(elements: Collection<UShort>): Boolean = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    public override fun retainAll(elements: Collection<UShort>): Boolean = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    public override fun toString(): String {
        return "UShortArray(storage=${storage.contentToString()})"
    }

    class UShortArrayIterator(private val storage: ShortArray) : MutableIterator<UShort> {
        private var index = 0

        override fun hasNext(): Boolean {
            return index < storage.size
        }

        override fun next(): UShort {
            // Past the end, the exception message is the current index, for example 3 for an array
            // of three elements.
            if (index >= storage.size) {
                throw NoSuchElementException(index.toString())
            }

            return storage[index++].toUShort()
        }

        override fun remove(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
