/*
 * Iterates over a Sequence when kind is 0, or over the characters of a String source for any other
 * kind.
 */
package unnamed

class IterableWrapper2<out Z : Any?>(val kind: Int, val source: Any) : Iterable<Z>, CollectionMarker {
    override operator fun iterator(): Iterator<Z> {
        return when (kind) {
            0 -> (source as Sequence<Z>).iterator()
            else -> StringCharIterator(source as String) as Iterator<Z>
        }
    }
}
