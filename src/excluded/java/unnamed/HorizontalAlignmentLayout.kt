/*
 * Computes the x position of content in a window from a horizontal alignment and a margin, without
 * using the anchor bounds.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal data class HorizontalAlignmentLayout(
        private val alignment: Alignment.Horizontal,
        private val margin: Int
) : ChunkReader {

    override fun read(anchorBounds: IntRect, windowSize: IntSize, contentWidth: Int, layoutDirection: LayoutDirection): Int {
        val containerWidth = windowSize.width
        // Content narrower than the window minus both margins is aligned, then clamped inside the
        // margins: window 1000, margin 16, content 200 gives x within 16..784.
        if (contentWidth < containerWidth - margin * 2) {
            val x = alignment.align(contentWidth, containerWidth, layoutDirection)
            return x.coerceIn(margin, containerWidth - margin - contentWidth)
        } else {
            // Wider content is centered instead, which gives a negative x once it exceeds the
            // window.
            return Alignment.CenterHorizontally.align(contentWidth, containerWidth, layoutDirection)
        }
    }

    override fun toString(): String = "Horizontal(alignment=$alignment, margin=$margin)"
}
