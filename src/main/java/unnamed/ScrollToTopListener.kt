package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToTopListener(
    val callback: (Boolean) -> Unit
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // The cast throws unless a LinearLayoutManager is used. This runs on every scroll event
        // and passes true whenever the first fully visible item is not the first.
        val showScrollToTop = layoutManager.findFirstCompletelyVisibleItemPosition() != 0
        callback.invoke(showScrollToTop)
    }
}
