/*
 * A sequence that copies the source into a list and sorts it with the comparator each time it is
 * iterated.
 */
package unnamed

internal class SortedIterable<T>(
    private val source: Sequence<T>,
    private val comparator: Comparator<T>
) : Sequence<T> {

    override fun iterator(): Iterator<T> =
        source.toMutableList()
            .apply {
                sortWith(comparator)
            }
            .iterator()
}
