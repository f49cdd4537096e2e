/*
 * Lays out one child so it can scroll sideways. When the child's intrinsic width does not fit, the
 * child is measured with unbounded width, and the reported size is clipped to the available width.
 * During placement it computes ScrollMetrics from the cursor offset, the transformed text and the
 * current text layout. It passes those metrics, the viewport width and the content width to
 * ScrollerPosition.update. It then shifts the child by the offset that the scroller holds.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

internal data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextLayoutHolder?
) : LayoutModifier {
    override fun MeasureScope.measure(

        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Let the child take unbounded width when it doesn't fit, so it can be scrolled
        val childConstraints = if(measurable.maxIntrinsicWidth(constraints.minHeight) < constraints.maxWidth) {
            constraints
        } else {
            // For example, a maxWidth of 200 and an intrinsic width of 350 give an unbounded
            // measure, so the child can come back 350 wide.
            constraints.copy(maxWidth = Constraints.Infinity)
        }

        val placeable = measurable.measure(childConstraints)
        // With that 350-wide child, the layout reports 200, which leaves 150 pixels to scroll
        // through.
        val layoutWidth = placeable.width.coerceAtMost(constraints.maxWidth)
        val layoutHeight = placeable.height

        return layout(layoutWidth, layoutHeight, emptyMap()) {
            val textLayoutResult = textLayoutResultProvider()?.layoutResult
            val isRtl = layoutDirection == LayoutDirection.Rtl
            val metrics = ScrollMetrics.calculate(
                this@measure,
                cursorOffset,
                transformedText,
                textLayoutResult,
                isRtl,
                placeable.width)
            scrollerPosition.update(
                Orientation.Horizontal,
                metrics,
                layoutWidth,
                placeable.width)
            // The offset is read after update and then negated and rounded: 40.6 places the child
            // at x = -41, shifting the content left.
            placeable.placeRelative(Math.round(-scrollerPosition.offsetState.floatValue), 0)
        }
    }

}
