/*
 * Exposes a bitmap's width, height and a code for its pixel config through SlotCounter. Reset
 * prepares the bitmap for drawing.
 */
package unnamed

import android.graphics.Bitmap

class BitmapInfo(
    val bitmap: Bitmap,
) : SlotCounter {
    override val myIndex get() = bitmap.width
    override val mCount get() = bitmap.height
    override val size
        get() = when (bitmap.config) {
            // Configs not listed map to 0, the same code as ARGB_4444.
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565 -> 2
            Bitmap.Config.ARGB_4444 -> 0
            Bitmap.Config.RGBA_F16 -> 3
            Bitmap.Config.HARDWARE -> 4
            else -> 0
        }

    override fun reset() {
        bitmap.prepareToDraw()
    }
}
