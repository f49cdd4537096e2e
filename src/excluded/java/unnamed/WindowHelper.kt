/*
 * Implements WindowPositioner by calling Android directly. The visible frame is written into
 * outRect by the root view's getWindowVisibleDisplayFrame, and layout params are applied through
 * WindowManager.updateViewLayout on the embedded view.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.WindowManager

internal open class WindowHelper : WindowPositioner {
    override fun getWindowVisibleFrame(outRect: Rect, rootView: View) {
        rootView.getWindowVisibleDisplayFrame(outRect)
    }

    override fun applyLayoutParams(
        windowManager: WindowManager,
        embeddedWindowView: EmbeddedWindowView,
        windowLayoutParams: WindowManager.LayoutParams
    ) = windowManager.updateViewLayout(embeddedWindowView, windowLayoutParams)
}
