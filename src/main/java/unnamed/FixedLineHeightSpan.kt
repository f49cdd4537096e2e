/*
 * Sets each line to a fixed pixel height by scaling the descent in proportion and letting the
 * ascent fill the rest.
 */
package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil

class FixedLineHeightSpan(val height: Float) : LineHeightSpan {
    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        // A metric height of zero or less leaves fm untouched.
        val spacingHeight = (fm.descent - fm.ascent).takeIf { it > 0 } ?: return
        val heightInt = ceil(height).toInt()
        fm.descent = ceil(fm.descent.toDouble() * (heightInt.toFloat() * 1f / spacingHeight)).toInt()
        fm.ascent = fm.descent - heightInt
    }
}
