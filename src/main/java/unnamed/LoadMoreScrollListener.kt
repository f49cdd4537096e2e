package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope

class LoadMoreScrollListener(
    private val scope: ProducerScope<Unit>
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws unless the layout manager is a LinearLayoutManager or a subclass.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = recyclerView.adapter!!.itemCount
        // Returns -1 when no item is fully visible, so 5 items give 5 - (-1) = 6 and still
        // trigger.
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // Ask for more items while scrolling down once fewer than 7 remain past the last fully visible one
        if (totalItemCount - lastVisibleItemPosition < 7 && dy > 0) {
            scope.trySend(Unit)
        }
    }
}
