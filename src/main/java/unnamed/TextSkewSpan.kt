/*
 * Span that adds skewX to the paint's current text skew for both drawing and measuring, so nested
 * skew spans accumulate.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

public class TextSkewSpan(val skewX:Float): MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.setTextSkewX(tp.getTextSkewX() + this.skewX)
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.setTextSkewX(tp.getTextSkewX() + this.skewX)
    }
}
