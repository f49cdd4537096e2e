/*
 * Shares one Paint with anti-aliasing and bitmap filtering enabled.
 */
package unnamed

import android.graphics.Paint

object DefaultPaint {
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
