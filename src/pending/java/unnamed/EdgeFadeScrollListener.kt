/*
 * On each scroll event, works out from the layout manager whether content extends past the start
 * and end edges. It fades each edge view in or out only when its visibility disagrees with that
 * result, then sends a DY0 event.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for start and end views fade in and out animations.
 */
class EdgeFadeScrollListener(
    val layoutManager: LinearLayoutManager,
    val eventDispatcher: (DY0) -> Unit,
    val startView: View,
    val endView: View,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisiblePosition = layoutManager.T0()
        // Shown when T0 gives a position above 0 or that item's left edge is negative. For
        // example, position 0 at left -12 counts as shown. A null view counts as left 0.
        val startViewVisible = firstVisiblePosition > 0 || (layoutManager.m(firstVisiblePosition)?.left ?: 0) < 0
        // Checking the current visibility means a fade starts only on a change of state, not on
        // every scroll.
        if (startViewVisible && startView.visibility != View.VISIBLE) {
            startView.fadeIn()
        } else if (!startViewVisible && startView.visibility == View.VISIBLE) {
            startView.fadeOut()
        }
        val lastVisiblePosition = layoutManager.U0()
        // For example, with D() at 10, U0 at 9 and a right edge of 1080 in a 1080-wide list, the
        // end view is hidden.
        val endViewVisible = lastVisiblePosition < layoutManager.D() - 1
            || (layoutManager.m(lastVisiblePosition)?.right ?: 0) > recyclerView.width
        if (endViewVisible && endView.visibility != View.VISIBLE) {
            endView.fadeIn()
        } else if (!endViewVisible && endView.visibility == View.VISIBLE) {
            endView.fadeOut()
        }
        // The event is dispatched on every scroll, whether or not any view changed.
        eventDispatcher(DY0(Ys.a("instant(...)")))
    }
}
