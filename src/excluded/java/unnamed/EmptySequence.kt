/*
 * An empty sequence: its iterator yields nothing, and drop and take return the same object for any
 * count.
 */
package unnamed

object EmptySequence : ItemSequence<Nothing>, TakeableFlow {
    override fun iterator(): Iterator<Nothing> = EmptyIterator
    override fun drop(n: Int): ItemSequence<Nothing> = EmptySequence
    override fun take(n: Int): ItemSequence<Nothing> = EmptySequence
}
