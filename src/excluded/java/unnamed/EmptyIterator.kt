/*
 * An iterator with no elements: hasNext is always false and next always throws.
 */
package unnamed

class EmptyIterator : CollectionMarker, Iterator<Measurable2> {

    override operator fun hasNext(): Boolean {
        return false
    }

    override operator fun next(): Measurable2 {
        throw NoSuchElementException()
    }

}
