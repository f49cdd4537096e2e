/*
 * Builds a StaticLayout with StaticLayout.Builder. It copies the text range, paint, width,
 * direction, alignment, line limit, ellipsizing, spacing, padding, break and hyphenation settings
 * and indents from LayoutParams, then applies justification and optional flags. Fallback line
 * spacing is applied only on API 33 and above.
 */
package unnamed

import android.os.Build
import android.text.StaticLayout
import android.text.TextPaint

class StaticLayoutFactory : LayoutFactory {

    override fun create(params: LayoutParams): StaticLayout {
        val paint = params.text as CharSequence
        val s = params.paint as TextPaint
        val i = params.width

        val charSequence = StaticLayout.Builder.obtain(paint, params.start, params.end, s, i)
        charSequence.setTextDirection(params.direction)
        charSequence.setAlignment(params.alignment)
        charSequence.setMaxLines(params.maxLines)
        charSequence.setEllipsize(params.ellipsize)
        charSequence.setEllipsizedWidth(params.ellipsizedWidth)
        // The builder takes the added amount first and the multiplier second.
        charSequence.setLineSpacing(params.spacingAdd, params.spacingMult)
        charSequence.setIncludePad(params.includePad)
        charSequence.setBreakStrategy(params.breakStrategy)
        charSequence.setHyphenationFrequency(params.hyphenationFrequency)
        charSequence.setIndents(params.indentStart, params.indentEnd)
        val sDK_INT = Build.VERSION.SDK_INT
        charSequence.applyJustificationMode(params.justificationMode)
        applyOptionalFlags(charSequence, params.optionalFlags)
        // Below API level 33 this step is left out, and the builder keeps its default fallback
        // spacing.
        if (sDK_INT >= 33) {
            charSequence.applyFallbackLineSpacing(
                params.fallbackLineSpacing,
                params.fallbackSpacingExtra
            )
        }
        return charSequence.build()
    }
}
