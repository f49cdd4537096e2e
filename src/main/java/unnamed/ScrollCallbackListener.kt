/*
 * On each scroll event, reads the host's current elevation and passes it to the host's onElevation
 * callback.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

internal class ScrollCallbackListener(
    private val host: ScrollElevationTracker,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val currentElevation = host.currentElevation()
        host.onElevation.invoke(currentElevation)
    }
}
