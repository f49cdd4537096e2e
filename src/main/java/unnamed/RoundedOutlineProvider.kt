/*
 * Gives a view a rounded-rectangle outline with the given corner radius.
 */
package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val left = 0
        val top = 0
        val right = view.width
        // The bottom edge is pushed past the view by the radius, so only the top corners show
        // rounding; for example, height 100 with radius 16 gives bottom 116.
        val bottom = view.height + radius.toInt()
        outline.setRoundRect(left, top, right, bottom, radius)
    }
}
