package unnamed

class TakeSequence<T>(
    private val source: Sequence<T>,
    private val count: Int,
) : Sequence<T>, TakeableFlow<T> {

    /**
     * A negative count fails at construction with IllegalArgumentException.
     */
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    // Return a lazy sequence equivalent to this, but dropping the first [n] elements
    override fun drop(n: Int): Sequence<T> = if (n >= count) EmptySequence else SliceSequence(source, n, count)

    /**
     * Each call opens a fresh source iterator and budget, so iterations stay independent.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var left = count
        val iterator = source.iterator()

        override fun next(): T {
            // Stops after count elements even if the source has more, e.g. count 3 over ten items
            // yields three.
            if (left == 0)
                throw NoSuchElementException()
            left--
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            return left > 0 && iterator.hasNext()
        }
    }

    // Return a lazy sequence equivalent to this, but truncated to at most [n] elements
    override fun take(n: Int): Sequence<T> = if (n < count) TakeSequence(source, n) else this
}
