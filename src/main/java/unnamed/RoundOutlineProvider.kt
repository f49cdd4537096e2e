/*
 * Outline provider giving a view a rounded rectangle over its full current width and height, with
 * a fixed corner radius.
 */
package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(val radius: Float) : ViewOutlineProvider() {

    override fun getOutline(
        view: View,
        outline: Outline,
    ) {
        outline.setRoundRect(
            0,
            0,
            view.width,
            view.height,
            radius,
        )
    }
}
