package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue

class ScrollElevationTracker(
        @JvmField val recyclerView: RecyclerView,
        @JvmField val onElevation: (Float) -> Unit
) {
    @JvmField val maxElevation = recyclerView.context.dpToPxFloat(12f)
    @JvmField val elevationRange = recyclerView.context.dpToPxFloat(48f)

    @JvmField val layoutManager: LinearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
            ?: throw IllegalStateException("Only LinearLayoutManager is supported")

    @JvmField var visibility = recyclerView.visibility

    init {
        recyclerView.addOnScrollListener(ScrollCallbackListener(this))
        // ViewLayoutListener's case for the tracker (the switch class waits in src/pending): the
        // elevation is reported again only when the bottom edge moved.
        recyclerView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom != bottom) {
                onElevation(currentElevation())
            }
        }
        // Written from the tracker's visibility field (GlobalLayoutListener is lost): a list that
        // turns visible or hidden reports its elevation again.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (recyclerView.visibility != visibility) {
                visibility = recyclerView.visibility
                onElevation(currentElevation())
            }
        }
    }

    /** Full elevation once scrolled past the first item, scaled by its offset while it is near the top. */
    fun currentElevation(): Float {
        val pos = layoutManager.findFirstVisibleItemPosition()
        // When there is no view for the position, the elevation is zero.
        val view = layoutManager.findViewByPosition(pos) ?: return 0f

        var elevation = maxElevation
        if (pos == 0) {
            val top = view.top.absoluteValue.toFloat()
            if (top < elevationRange) {
                // Example with a 12 dp maximum and a 48 dp range: a top offset of 24 dp gives 12 /
                // 48 × 24 = 6 dp. Offsets of 48 dp or more keep the full 12 dp.
                elevation /= elevationRange
                elevation *= top
            }
        }
        return elevation
    }
}
