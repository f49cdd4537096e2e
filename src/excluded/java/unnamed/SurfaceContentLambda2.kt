/*
 * Composable content that passes subtitle1, caption and size to merge2, swaps in the highlight
 * color when requested, then renders SurfaceContent with the given color and content.
 */
package unnamed

import androidx.compose.runtime.Composable

class SurfaceContentLambda2(
   private val size: Float,
   private val color: Color,
   private val content: @Composable() () -> Unit,
   private val useHighlight: Boolean,
   private val highlightColor: Color) {
    @Composable
    operator fun invoke() {
        val typography = DefaultStyles.localTypography.current
        val textStyle = merge2(typography.subtitle1, typography.caption, size)
        val style = if (useHighlight) textStyle.copy(color = highlightColor) else textStyle
        SurfaceContent(color, style, null, content)
    }
}
