/*
 * Thin wrappers over the platform boring-text helpers: createBoringLayout passes every argument in
 * order to BoringLayoutFactory.create, and boringMetrics returns BoringLayoutUtil.isBoring's
 * result for the text, paint and direction.
 */
package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

fun createBoringLayout(
    text: CharSequence,
    paint: TextPaint,
    outerWidth: Int,
    align: Layout.Alignment,
    spacingMult: Float,
    spacingAdd: Float,
    metrics: BoringLayout.Metrics,
    includePad: Boolean,
    fallbackLineSpacing: Boolean,
    ellipsize: TextUtils.TruncateAt?,
    ellipsizedWidth: Int
) = BoringLayoutFactory.create(
    text,
    paint,
    outerWidth,
    align,
    spacingMult,
    spacingAdd,
    metrics,
    includePad,
    fallbackLineSpacing,
    ellipsize,
    ellipsizedWidth
)

fun boringMetrics(
    text: CharSequence,
    paint: TextPaint,
    textDir: TextDirectionHeuristic
) = BoringLayoutUtil.isBoring(text, paint, textDir)

/**
 * Reads the member property, which Kotlin resolves ahead of this extension, so the call does not
 * recurse.
 */
fun BoringLayout.isFallbackLineSpacingEnabled() = isFallbackLineSpacingEnabled
