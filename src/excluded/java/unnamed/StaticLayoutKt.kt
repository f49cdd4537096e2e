/*
 * StaticLayout helpers. One reads the fallback line spacing setting; the other builds a line break
 * config from both styles and applies it to the builder.
 */
package unnamed

import android.text.StaticLayout

internal fun StaticLayout.isFallbackLineSpacingEnabled(): Boolean {
    return isFallbackLineSpacingEnabled
}

internal fun StaticLayout.Builder.setLineBreakStyles(lineBreakStyle: Int, lineBreakWordStyle: Int) {
    StaticLayoutBuilderCompat.setLineBreakConfig(
        this,
        LineBreakConfigCompat.newBuilder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build()
    )
}
