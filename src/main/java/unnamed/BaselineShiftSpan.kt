package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

/**
 * A span that shifts a span's contents by the linear scale factor. The linear scale factor is a
 * number that when multiplied by the font ascent yields the baseline shift. A linear scale factor
 * of 0 is equivalent to a baseline shift of 0, which is unshifted text.
 */
internal class BaselineShiftSpan(private val scaleFactor: Float) : MetricAffectingSpan() {
    /**
     * Example: factor 0.5 with ascent -15 gives -7.5, and ceil makes it -7.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        // Offset positive to raise the text, and negative to lower it.
        // Since the paint's ascent() method returns a negative number with
        // respect to the baseline, we can multiply the scale factor by it
        // directly.
        val shift = (ceil((scaleFactor * textPaint.ascent()).toDouble()))
                .toFloat()
        // Adds to any existing shift rather than replacing it, so stacked spans combine.
        textPaint.baselineShift += shift.toInt()
    }

    /**
     * Must compute the same shift as updateDrawState so measured and drawn text line up.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        // Offset positive to raise the text, and negative to lower it.
        // Since the paint's ascent() method returns a negative number with
        // respect to the baseline, we can multiply the scale factor by it
        // directly.
        val shift = (ceil((scaleFactor * textPaint.ascent()).toDouble()))
                .toFloat()
        textPaint.baselineShift += shift.toInt()
    }
}
