package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue

class ScrollElevationTracker(
        @JvmField val recyclerView: RecyclerView,
        @JvmField val onElevation: (Float) -> Unit
) {
    @JvmField val maxElevation = dpToPxFloat(12f, recyclerView.context)
    @JvmField val elevationRange = dpToPxFloat(48f, recyclerView.context)

    @JvmField val layoutManager: LinearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
            ?: throw IllegalStateException("Only LinearLayoutManager is supported")

    @JvmField var visibility = recyclerView.visibility

    init {
        recyclerView.d(ScrollCallbackListener(this))
        recyclerView.addOnLayoutChangeListener(ViewLayoutListener(1, this))
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this))
    }

    /** Full elevation once scrolled past the first item, scaled by its offset while it is near the top. */
    fun currentElevation(): Float {
        val pos = layoutManager.T0()
        // When there is no view for the position, the elevation is zero.
        val view = layoutManager.m(pos) ?: return 0f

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
