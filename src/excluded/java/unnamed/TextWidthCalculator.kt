/*
 * Measures how wide a text draws with a given paint and text direction. getMetrics computes
 * boring-layout metrics at most once, picking the helper by API level. width() reuses those
 * metrics, falls back to Layout.getDesiredWidth when there are none, adds a half-pixel pad for
 * letter spacing or the listed spans, and caches the result.
 */
package unnamed

import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import kotlin.math.ceil

class TextWidthCalculator(
    private val text: CharSequence,
    private val paint: TextPaint,
    private val textDirection: Int
) {

    /**
     * Kept apart from metrics so that a null result still counts as computed and is not measured
     * again.
     */
    private var metricsComputed = false
    private var metrics: BoringLayout.Metrics? = null
    private var cachedWidth = Float.NaN
    private var cachedDesiredWidth = Float.NaN

    fun getMetrics(): BoringLayout.Metrics? {
        if (!metricsComputed) {
            val textDirectionHeuristic = resolveTextDirectionHeuristic(textDirection)

            metrics =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    TextLayouts.boringMetrics(text, paint, textDirectionHeuristic)
                } else {
                    TextLayoutFactory.boringMetrics(text, paint, textDirectionHeuristic)
                }
            metricsComputed = true
        }
        return metrics
    }

    fun width(): Float {
        if (!cachedWidth.isNaN()) return cachedWidth

        val metrics = getMetrics()
        // Null metrics become -1, which sends the text to the direct measurement below.
        var width = metrics?.width?.toFloat() ?: -1f

        if (width < 0) { // not using the boring layout
            width = Layout.getDesiredWidth(text, /* start= */ 0, text.length, paint)

            // Rounds up to a whole pixel, e.g. 10.2 becomes 11.
            width = ceil(width.toDouble()).toFloat()
        }

        // A zero width is never padded. A width of 11 with nonzero letter spacing, or with one of
        // the two span types, is stored as 11.5.
        if (width != 0f) {
            if (text is Spanned && (text.hasSpan(LetterSpacingSpan::class.java) || text.hasSpan(AlternateSpan::class.java))) {
                width += 0.5f
            } else if (paint.letterSpacing != 0f) {
                width += 0.5f
            }
        }

        cachedWidth = width
        return width
    }

}
