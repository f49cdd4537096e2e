/*
 * Iterates the source through a DistinctIterator built with the selector. The element type stays
 * T, so source items are yielded rather than selector results.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class MappedSequence<T, K>(
    source: ItemSequence<out T>,
    selector: Invokable1<in T, out K>
) : ItemSequence<T> {

    val source: ItemSequence<T> = source as ItemSequence<T>
    val selector: Invokable1<T, K> = selector as Invokable1<T, K>

    override fun iterator(): Iterator<T> = DistinctIterator(source.iterator(), selector)
}
