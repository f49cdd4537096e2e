/*
 * Applies a pixel letter spacing by converting it to TextPaint's em units, in the same way for
 * drawing and for measuring.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan(val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        val basePx = textPaint.textSize
        val textSizePx = textPaint.textScaleX * basePx

        if (textSizePx != 0f) {
            // For example, 2f at textSize 16 and scale 1 gives 0.125; a zero size skips the
            // division.
            textPaint.letterSpacing = letterSpacing / textSizePx
        }
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        val basePx = textPaint.textSize
        val textSizePx = textPaint.textScaleX * basePx

        if (textSizePx != 0f) {
            textPaint.letterSpacing = letterSpacing / textSizePx
        }
    }
}
