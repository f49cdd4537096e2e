/*
 * Outlines a view as a full-width rectangle between the top and bottom fields, which are read on
 * each call.
 */
package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RectOutlineProvider : ViewOutlineProvider() {

    var top: Int = 0
    var bottom: Int = 0

    override fun getOutline(view: View, outline: Outline) {
        outline.setRect(0, top, view.width, bottom)
    }
}
