/*
 * Makes a Paint with anti-aliasing, bitmap filtering and dithering set, handed to a new wb.
 */
package unnamed

import android.graphics.Paint

object xb {

    @JvmStatic
    fun C(): wb = wb(Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
}
