/*
 * Lazily maps each element of source through transform together with its zero-based position,
 * handling one element per next call.
 */
package unnamed

class IndexedMapping<T, R>(
    val source: Sequence<T>,
    val transform: Function2<Int, T, R>,
) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private var index = 0
        private val sourceIterator: Iterator<T> = source.iterator()
        override fun hasNext(): Boolean = sourceIterator.hasNext()
        override fun next(): R {
            // Post-increment hands out 0, 1, 2 and so on, so the first element gets index 0.
            val current = index++
            // The index turns negative once it has run past Int.MAX_VALUE.
            if (current < 0) {
                CollectionErrors.throwIndexOverflow()
            }
            return transform(current, sourceIterator.next())
        }
    }
}
