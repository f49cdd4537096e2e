/*
 * Iterates a one-element list view, returning the same element from next and previous; each call
 * moves the index by one after the base class's bounds check passes, or throws
 * NoSuchElementException.
 */
package unnamed

class SingleElementListIterator<E>(
    index: Int,
    val element: E
) : AbstractListIterator<E>(
    index = index,
    size = 1
) {

    override fun next(): E {
        if (this.hasNext().not()) {
            throw NoSuchElementException()
        }
        this.index++
        return this.element
    }

    override fun previous(): E {
        if (this.hasPrevious().not()) {
            throw NoSuchElementException()
        }
        this.index--
        return this.element
    }
}
