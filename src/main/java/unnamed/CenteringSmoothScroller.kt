/*
 * Smooth scroller that centers the target view in the visible box instead of aligning an edge.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CenteringSmoothScroller(context: Context, targetPosition: Int?, val fastScroll: Boolean) :
    LinearSmoothScroller(context) {

    init {
        targetPosition?.let {
            this.targetPosition = it
        }
    }

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // snapPreference is ignored. For example, view 100..300 and box 0..1000 give mids 200 and
        // 500, so the result is 300.
        val viewHalfSize: Int = (viewEnd - viewStart) / 2
        val viewMid = viewStart + viewHalfSize

        val boxHalfSize: Int = (boxEnd - boxStart) / 2
        val boxMid = boxStart + boxHalfSize

        return boxMid - viewMid
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // The result is milliseconds per pixel, e.g. 75/480 ≈ 0.156 at 480 dpi.
        return (if (fastScroll) 0.001f else 75f) / displayMetrics.densityDpi
    }
}
