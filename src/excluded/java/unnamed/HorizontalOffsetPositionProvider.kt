/*
 * Computes a popup's horizontal position from an anchor rectangle: the anchor's alignment point,
 * minus the popup's own alignment point, plus an offset whose sign flips with layout direction.
 * Equality and hashing use the two alignments and the offset.
 */
package unnamed

import unnamed.Alignments.HorizontalAlignment

/**
 * Position provider that places a popup with a horizontal offset
 *
 * @param menuAlignment menu alignment
 * @param anchorAlignment anchor alignment
 * @param offset offset in horizontal position
 */
internal class HorizontalOffsetPositionProvider(
    private val menuAlignment: HorizontalAlignment,
    private val anchorAlignment: HorizontalAlignment,
    private val offset: Int,
) : PopupPositionProvider {
    override fun read(
        anchorBounds: IntRect,
        windowSize: Long,
        popupContentSize: Int,
        layoutDirection: LayoutDirection
    ): Int {
        val anchorBias = anchorAlignment.align(0, anchorBounds.width(), layoutDirection)
        // Negated so the popup moves left by its own alignment point, which puts that point,
        // rather than the popup's left edge, on the anchor point.
        val menuBias = -menuAlignment.align(0, popupContentSize, layoutDirection)
        // The offset counts toward the end side: it is added in Ltr and subtracted otherwise.
        return anchorBounds.left + anchorBias + menuBias +
                if (layoutDirection == LayoutDirection.Ltr) offset else -offset
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalOffsetPositionProvider) return false
        if (menuAlignment != other.menuAlignment) return false
        if (anchorAlignment != other.anchorAlignment) return false
        if (offset != other.offset) return false
        return true
    }

    override fun hashCode() = HashUtils.combineFloat(menuAlignment.bias.hashCode() * 31, anchorAlignment.bias, 31) +
            offset.hashCode()

    override fun toString(): String = "Horizontal(menuAlignment=$menuAlignment," +
            " anchorAlignment=$anchorAlignment, offset=$offset)"
}
