/*
 * Thin helpers around Android's BoringLayout: one passes every argument to its constructor, and
 * the other measures text for a single-line layout.
 */
package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

internal object TextLayoutFactory {
    fun createBoringLayout(
        source: CharSequence, paint: TextPaint, outerWidth: Int,
        align: Layout.Alignment, spacingMult: Float, spacingAdd: Float,
        metrics: BoringLayout.Metrics, includePad: Boolean,
        ellipsize: TextUtils.TruncateAt?, ellipsizedWidth: Int
    ) = BoringLayout(
        source, paint, outerWidth, align, spacingMult,
        spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth
    )

    /**
     * Text that textDir reads as RTL gives null without any measuring; other text goes to isBoring
     * with fresh metrics, which returns null when the text is not boring.
     */
    fun boringMetrics(text: CharSequence, paint: TextPaint, textDir: TextDirectionHeuristic) = text
        .takeIf {
            !textDir.isRtl(
                it, 0,
                it.length
            )
        }
        ?.let {
            BoringLayout.isBoring(
                text, paint, null
            )
        }
}
