/*
 * Exposes a pager's pages as an item range widened by offset on both sides and clamped to valid
 * indices, e.g. currentPage 1 with offset 3 starts at 0.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

class PagerItemProvider(
    val pager: PagerState,
    val offset: Int
) : ItemProvider {
    override fun getCount() = pager.pageCount()

    override fun getFirstVisibleIndex() = max(0, pager.currentPage - offset)

    override fun getLastVisibleIndex() =
        min(
            pager.pageCount() - 1,
            pager.visiblePages().items().last().index + offset
        )

    override fun hasItems() = pager.visiblePages().items().isNotEmpty()

    override fun dispose() {
        pager.pageHandle.value?.remeasure()
    }
}
