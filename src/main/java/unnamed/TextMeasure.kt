/*
 * Measures the bounds of a text range with a Paint, writing them into the caller's Rect.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect

internal object TextMeasure {

    @JvmStatic
    fun measureTextBounds(paint: Paint, text: CharSequence, start: Int, end: Int, bounds: Rect) {
        paint.getTextBounds(text, start, end, bounds)
    }
}
