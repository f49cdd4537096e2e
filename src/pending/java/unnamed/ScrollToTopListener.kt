package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToTopListener(
    val callback: SwitchCallback
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // The cast throws unless a LinearLayoutManager is used. This runs on every scroll event
        // and passes true whenever Q0() is nonzero.
        val showScrollToTop = layoutManager.Q0() != 0
        callback.invoke(showScrollToTop)
    }
}
