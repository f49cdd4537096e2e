/*
 * Places a dropdown popup next to its anchor. Horizontally it tries anchor-aligned positions and
 * then a window edge. Vertically it tries below, above, centered and then the bottom edge. For
 * each axis it takes the first candidate that fits inside the window and margins. It reports the
 * resulting rectangle through the callback, then returns the top-left offset.
 */
package unnamed

import kotlin.math.max

class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (IntRect, IntRect) -> Unit
) : ValueResolver2 {
    override fun compute(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The min margin above and below the menu, relative to the screen.
        val verticalMargin = with(density) { MenuVerticalMargin.roundToPx() }
        // The content offset specified using the dropdown offset parameter.
        val contentOffsetX = with(density) {
            // A positive x offset moves the menu right in left-to-right layouts and left in
            // right-to-left ones.
            contentOffset.x.roundToPx() * (if (layoutDirection == LayoutDirection.Ltr) 1 else -1)
        }
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }

        // Compute horizontal position.
        val toRight = anchorBounds.left + contentOffsetX
        val toLeft = anchorBounds.right - popupContentSize.width + contentOffsetX
        val toDisplayRight = windowSize.width - popupContentSize.width
        val toDisplayLeft = 0
        // Prefer to display within window bounds.
        // Prefer matching language direction and padding.
        val x = if (layoutDirection == LayoutDirection.Ltr) {
            // In left-to-right layouts it tries the anchor's left edge, then its right edge, then
            // the window's left edge if the anchor starts off-screen and the right edge otherwise.
            listOf(toRight, toLeft, if (anchorBounds.left < 0) toDisplayLeft else toDisplayRight)
        } else {
            listOf(toLeft, toRight, if (anchorBounds.right > windowSize.width) toDisplayRight else toDisplayLeft)
        }.firstOrNull {
            // A candidate fits only if the whole popup lies inside the window, and if none fits,
            // toLeft is used even though it overflows. Example: window 1000, popup 300, anchor
            // 800..900, left-to-right, no offset. toRight is 800 and ends at 1100, so it fails;
            // toLeft is 600 and fits, so x is 600.
            it >= 0 && it + popupContentSize.width <= windowSize.width
        } ?: toLeft

        // Compute vertical position.
        val toBottom = max(anchorBounds.bottom + contentOffsetY, verticalMargin)
        val toTop = anchorBounds.top - popupContentSize.height + contentOffsetY
        val toCenter = anchorBounds.top - popupContentSize.height / 2 + contentOffsetY
        val toDisplayBottom = windowSize.height - popupContentSize.height - verticalMargin
        val y = listOf(
            toBottom,
            toTop,
            toCenter,
            toDisplayBottom
        ).firstOrNull {
            // A candidate must keep the margin clear at top and bottom; if none does, the menu
            // goes above the anchor regardless.
            it >= verticalMargin &&
                it + popupContentSize.height <= windowSize.height - verticalMargin
        } ?: toTop

        val contentRect = IntRect(x, y, x + popupContentSize.width, y + popupContentSize.height)
        // The callback runs on every compute call, with the final rectangle, before the offset is
        // returned.
        onPositionCalculated(anchorBounds, contentRect)

        return IntOffset(x, y)
    }

    /**
     * Two providers are equal only if their callbacks are equal too, so a different lambda object
     * makes them unequal even with the same offset and density.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=$contentOffset, " +
            "density=$density, " +
            "onPositionCalculated=$onPositionCalculated)"
    }
}
