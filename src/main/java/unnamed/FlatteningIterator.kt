/*
 * Iterates a tree depth first, in pre-order. Each returned element's non-empty child iterator
 * becomes current while its parent waits on stack.
 */
package unnamed

import java.util.ArrayList

class FlatteningIterator<T>(
    private var currentIterator: Iterator<T>,
    private val mapper: (T) -> Iterator<T>?,
) : Iterator<T> {
    private val stack = ArrayList<Iterator<T>>()

    override fun hasNext(): Boolean = currentIterator.hasNext()

    override fun next(): T {
        val next = currentIterator.next()
        val nextChild = mapper(next)

        if (nextChild?.hasNext() == true) {
            stack.add(currentIterator)
            currentIterator = nextChild
        } else {
            // Pops back to the nearest ancestor that still has elements, so hasNext only needs to
            // check the current iterator.
            while (currentIterator.hasNext().not() && stack.isNotEmpty()) {
                currentIterator = stack.last()
                stack.removeLast()
            }
        }

        return next
    }
}
