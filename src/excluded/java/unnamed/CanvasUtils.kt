/*
 * Keeps one shared Canvas, and toAndroidCanvas casts a CanvasDrawer to AndroidCanvasDrawer,
 * throwing ClassCastException for any other kind.
 */
package unnamed

import android.graphics.Canvas

object CanvasUtils {
    @JvmField
    val sharedCanvas = android.graphics.Canvas()

    @JvmStatic
    fun CanvasDrawer.toAndroidCanvas(): Canvas = (this as AndroidCanvasDrawer).canvas
}
