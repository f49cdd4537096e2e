/*
 * Contract for placing a floating window: it sizes the target to its container, computes the
 * position from the anchor bounds, and applies layout params through the window manager.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.WindowManager

interface WindowPositioner {
    fun updateDimensions(
        targetView: FloatingView,
        containerWidth: Int,
        containerHeight: Int
    )

    fun calculate(
        anchorBounds: Rect,
        targetView: View,
    )

    fun applyLayoutParams(
        windowManager: WindowManager,
        parentView: FloatingView,
        layoutConfig: WindowManager.LayoutParams
    )
}
