/*
 * Read-only view of a range of a ListBase that reads through to the backing list by offset.
 */
package unnamed

internal class SubList2<E>(
    private val list: ListBase<E>,
    private val fromIndex: Int,
    toIndex: Int
) : AbstractListBase<E>() {
    init {
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, list.size)
    }

    override val size: Int = toIndex - fromIndex

    override operator fun get(index: Int): E {
        IndexChecks.checkElementIndex(index, size)
        return list.get(fromIndex + index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
        // Nested views point at the original list with summed offsets. For example, a view from 2
        // with subList(1, 3) reads list indexes 3 up to 5, exclusive.
        return SubList2(
            list,
            this.fromIndex + fromIndex,
            this.fromIndex + toIndex
        )
    }
}
