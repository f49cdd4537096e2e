/*
 * Draws the content with a horizontal strip cut out where the indicator sits, leaving a gap in
 * whatever the content draws there. If the indicator width is not positive, the content is drawn
 * without any clip. Otherwise the strip's start comes from the shape's offset for the current
 * layout direction. The strip is widened by the decoration padding on each side and mirrored for
 * right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.LayoutDirection

class DirectionalDrawBlock(
    private val indicatorSize: Size,
    private val shape: IndicatorShape,
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(scope: ContentDrawScope) {
        val indicatorWidth = indicatorSize.width

        // Written as a negated comparison so that a NaN width also falls through to plain drawing.
        if (!(indicatorWidth > 0f)) {
            scope.drawContent()
            return
        }

        with(scope) {
            val strokePx = TextFieldDecorations.Padding.toPx()
            val startOffset = shape.createOffset(layoutDirection).toPx() - strokePx
            // For example, with an offset of 16px, padding of 4px and width of 40px, start is 12
            // and end is 12 + 40 + 8 = 60.
            var endOffset = startOffset + indicatorWidth + 2f * strokePx

            var x = startOffset.coerceAtLeast(0f)
            when (layoutDirection) {
                LayoutDirection.Ltr -> x = startOffset.coerceAtLeast(0f)
                // RTL mirrors the strip from the right edge: with size.width 200 and the numbers
                // above, x = 200 - 60 = 140.
                LayoutDirection.Rtl -> x = size.width - endOffset
            }

            when (layoutDirection) {
                LayoutDirection.Ltr -> {}
                // Continuing the example, end becomes 200 - 12 = 188, so the RTL strip spans 140
                // to 188.
                LayoutDirection.Rtl -> endOffset = size.width - startOffset.coerceAtLeast(0f)
            }

            val borderWidthPx = indicatorSize.height
            // The strip is as tall as the indicator and centred on the top edge, half above it and
            // half below.
            val y = -borderWidthPx / 2f
            val yEnd = borderWidthPx / 2f

            // Cut the indicator area out of the content before drawing it
            clipRect(x, y, endOffset, yEnd, ClipOp.Difference) {
                scope.drawContent()
            }
        }
    }
}
