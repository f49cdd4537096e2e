/*
 * Span that applies one font feature settings string to the paint for both drawing and measuring,
 * so measured widths match the drawn glyphs.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class FontFeatureSpan(
        private val fontFeatureSettings: String,
) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.fontFeatureSettings = fontFeatureSettings
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.fontFeatureSettings = fontFeatureSettings
    }
}
