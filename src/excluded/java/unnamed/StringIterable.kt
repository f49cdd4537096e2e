package unnamed

/**
 * Creates a new `StringIterable` instance on top of a [source].
 */
class StringIterable constructor(val source: ObjectBuffer) : Iterable<String> {

    /**
     * Each call creates a new StringIterator over the same source.
     */
    override fun iterator(): Iterator<String> = StringIterator(source)
}
