/*
 * Lazily yields source elements whose key has not been seen before, keeping the first element of
 * each key.
 */
package unnamed

internal class DistinctIterator<T, K>(
    private val source: Iterator<T>,
    private val keySelector: (T) -> K,
) : AbstractIterator<T>() {
    private val seenKeys = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)
            // add returns false for a repeated key, so that element is skipped. seenKeys keeps
            // every distinct key.
            if (seenKeys.add(key)) {
                setNext(next)
                return
            }
        }
        done()
    }
}
