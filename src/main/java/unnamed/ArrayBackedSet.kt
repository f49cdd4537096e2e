/*
 * The base for a set held in an array whose first size slots are the live elements, which
 * subclasses fill in. Equality is order-sensitive, so the same members in a different order
 * compare unequal, yet the hash is an order-independent sum.
 */
package unnamed

public abstract class ArrayBackedSet<E> {
    public var size: Int = 0

    public lateinit var elements: Array<Any?>

    /**
     * Scans only the first size slots with a linear search and returns the first match or -1; a
     * null element matches only null slots. Because elements is lateinit, it throws if it was
     * never set, even when size is 0.
     */
    public fun indexOf(element: E): Int {
        val elementData = elements
        val elementDataSize = size
        if (element == null) {
            var index = 0
            while (index < elementDataSize) {
                if (elementData[index] == null) {
                    return index
                }
                index++
            }
        } else {
            var index = 0
            while (index < elementDataSize) {
                if (element == elementData[index]) {
                    return index
                }
                index++
            }
        }
        return -1
    }

    final override fun equals(other: Any?): Boolean {
        if (other !is ArrayBackedSet<*>) {
            return false
        }
        if (other.size != size) {
            return false
        }
        val elementData = elements
        val otherElements = other.elements
        var index = 0
        while (index < size) {
            if (elementData[index] != otherElements[index]) {
                return false
            }
            index++
        }
        return true
    }

    final override fun hashCode(): Int {
        val elementData = elements
        val elementDataSize = size
        var hash = 0
        var index = 0
        while (index < elementDataSize) {
            val element: Any? = elementData[index]
            // Each element adds its hash times 31, and null adds 0. For example, hashes 2 and 5
            // give 62 + 155 = 217 in either order.
            hash += (element?.hashCode() ?: 0) * 31
            index++
        }
        return hash
    }

    final override fun toString(): String {
        // A set that contains itself prints "(this)" rather than recursing without end; the limit
        // of -1 means the output is never truncated.
        val stringify: (Any?) -> CharSequence = { element ->
            if (element === this) "(this)" else element.toString()
        }
        return elements.asList().subList(0, size).joinToString(
            ", ", "[", "]",
            -1,
            "...",
            stringify
        )
    }
}
