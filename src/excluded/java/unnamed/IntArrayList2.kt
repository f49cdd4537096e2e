/*
 * Growable list of primitive ints, built on the elements array and size count from
 * IntCollectionBase, with append, indexed set and removal that keeps order.
 */
package unnamed

import java.util.Arrays

class IntArrayList2(capacity: Int) : IntCollectionBase() {

    constructor() : this(16)

    init {
        // A zero capacity uses the EMPTY_ARRAY, and the first add swaps it for a new array through
        // ensureCapacity.
        elements = if (capacity == 0) EMPTY_ARRAY else IntArray(capacity)
    }

    fun add(value: Int) {
        ensureCapacity(size + 1)
        elements[size++] = value
    }

    operator fun set(index: Int, value: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("set index $index must be between 0 .. ${size-1}")
        }
        val previous = elements[index]
        elements[index] = value
    }

    fun removeAt(index: Int): Int {
        if (index in 0..(size - 1)) {
            val nodeValue = elements[index]
            if (index != size-1) {
                // Shifts the tail left by one slot; the old last slot is left as it is but lies
                // beyond size.
                elements.copyInto(elements, index, index + 1, size)
            }
            --size
            return nodeValue
        }
        throw IndexOutOfBoundsException("Index $index must be in 0..${size - 1}")
    }

    fun ensureCapacity(newSize: Int) {
        if (elements.size < newSize) {
            // Grows by half, or straight to newSize if that is larger: 16 becomes 24, but 0
            // becomes 1, since 0 * 3 / 2 is 0.
            elements = Arrays.copyOf(elements, maxOf(newSize, elements.size * 3 / 2))
        }
    }
}
