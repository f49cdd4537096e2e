/*
 * Walks a subclass's elements by index up to a size set at construction, allowing one removal of
 * the last returned element per next call.
 */
package unnamed

import java.util.NoSuchElementException

internal abstract class IndexedIterator<out T>(private var size: Int) : Iterator<T> {
    private var index = 0
    private var canRemove = false

    override fun hasNext(): Boolean = index < size

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val ret = elementAt(index++)
        canRemove = true
        return ret
    }

    fun remove() {
        check(canRemove) { "Call next() before removing an element." }
        // Steps back so the element shifted into this slot is returned next.
        removeAt(--index)
        size--
        canRemove = false
    }

    abstract fun elementAt(index: Int): T
    abstract fun removeAt(index: Int)
}
