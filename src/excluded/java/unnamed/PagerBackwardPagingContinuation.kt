/*
 * Scrolls the pager to its last page, and does nothing when the page count is zero or less.
 */
package unnamed

class PagerBackwardPagingContinuation(
    private val pagerState: PagerScrollState,
) {
    suspend fun performBackwardPaging() {
        if (pagerState.pageCount - 1 >= 0) {
            pagerState.scrollToPage(pagerState.pageCount - 1)
        }
    }
}
