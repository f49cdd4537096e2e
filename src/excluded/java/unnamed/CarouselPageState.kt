/*
 * Reads carousel page data from the host: the last visible item's index, whether any item is
 * visible, the total count, and the scroll position's firstIndex as pageCount.
 */
package unnamed

class CarouselPageState(private val host: CarouselHost) : CarouselPage {

    override fun pageIndex(): Int {
        return CollectionUtils2.lastItem(host.layoutInfo().visibleItems()).index
    }

    override fun hasItems(): Boolean {
        return host.layoutInfo().visibleItems().isNotEmpty()
    }

    override fun pageCount(): Int {
        return host.scrollState.position.firstIndex()
    }

    override fun itemCount(): Int {
        return host.layoutInfo().totalCount()
    }

    override fun onDispose() {
        host.pendingHandle?.release()
    }
}
