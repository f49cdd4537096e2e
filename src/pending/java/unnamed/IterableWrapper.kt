/*
 * Adapts any Iterable to IterableSequence by delegating iterator() to it.
 */
package unnamed

class IterableWrapper(
    val iterable: Iterable<*>,
) : IterableSequence<Any?> {
    override fun iterator(): Iterator<Any?> = iterable.iterator()
}
