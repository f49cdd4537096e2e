/*
 * Lazy sequence that skips the first count elements of source. Later drop and take calls fold into
 * one wrapper over source while the summed count fits in an Int.
 */
package unnamed

class DropSequence<T>(
    val source: Sequence<T>,
    val count: Int
) : Sequence<T>, TakeableFlow<T> {
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> {
        // For example, count 3 followed by drop(2) gives DropSequence(source, 5). A negative sum
        // means the Int overflowed, so this sequence is wrapped instead.
        val newCount = count + n
        return if (newCount < 0)
            DropSequence(this, n)
        else
            DropSequence(source, newCount)
    }

    override fun iterator(): Iterator<T> = SkippingIterator(this)

    override fun take(n: Int): Sequence<T> {
        val endIncl = count + n
        return when {
            endIncl < 0 -> TakeSequence(this, n)
            else -> TakeRangeSequence(source, count, endIncl)
        }
    }

    class SkippingIterator<T>(sequence: DropSequence<T>) : Iterator<T> {

        val source: Iterator<T> = sequence.source.iterator()
        /**
         * Elements are skipped lazily on the first hasNext or next call, after which remaining
         * stays 0.
         */
        var remaining: Int = sequence.count

        override fun hasNext(): Boolean {
            while (remaining > 0 && source.hasNext()) { source.next(); remaining-- }
            return source.hasNext()
        }

        override fun next(): T {
            while (remaining > 0 && source.hasNext()) { source.next(); remaining-- }
            return source.next()
        }
    }
}
