package unnamed

import android.content.Context
import android.graphics.Canvas

/**
 * A view that draws nothing.
 */
internal class BlankView
    /** @param context [Context] to access resources etc. */
    (context: Context) : LayerContainerView(context) {
    // Both draw paths are empty, so neither this view nor its children draw anything.
    override fun dispatchGetDisplayList() {
        // draws nothing
    }

    override fun dispatchDraw(canvas: Canvas) {
        // draws nothing
    }
}
