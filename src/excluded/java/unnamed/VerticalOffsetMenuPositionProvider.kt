/*
 * Places a popup menu horizontally by trying anchor-aligned and window-edge candidates in order,
 * and vertically at a fixed offset clamped into the window. The margins and the four positioners
 * are built once in the constructor from density and contentOffset. compute picks the first
 * candidate x that fits the window width, clamps y, then reports the anchor and menu rectangles
 * through onPositionCalculated before returning the offset. equals and hashCode cover the
 * constructor values and the two margins, not the positioner fields.
 */
package unnamed

class VerticalOffsetMenuPositionProvider(
    val contentOffset: DpPoint,
    val density: ScreenDensity,
    val onPositionCalculated: (anchorBounds: PixelRect, menuBounds: PixelRect) -> Unit
) : PopupPositioner {
    /**
     * Derived from 0 dp, this is the gap kept below the popup when y is clamped.
     */
    val verticalMargin: Int = density.roundToPx(0f)
    /**
     * Gap from the window's side used by both edge positioners.
     */
    val horizontalMargin: Int = density.roundToPx(16f)
    val aboveAnchor: AnchorAlignedPosition
    val belowAnchor: AnchorAlignedPosition
    val startPositioner: WindowMarginPosition
    val endPositioner: WindowMarginPosition
    val verticalPadding: Int

    init {
        // contentOffset.x in pixels, applied by both anchor-aligned candidates.
        val horizontalOffset = density.roundToPx(contentOffset.x)
        // Tried first, so it wins whenever its x fits the window.
        this.aboveAnchor = AnchorAlignedPosition(
            HorizontalAlignment.start,
            HorizontalAlignment.start,
            horizontalOffset
        )
        this.belowAnchor = AnchorAlignedPosition(
            HorizontalAlignment.end,
            HorizontalAlignment.end,
            horizontalOffset
        )
        this.startPositioner = WindowMarginPosition(
            WindowEdge.start,
            this.horizontalMargin
        )
        this.endPositioner = WindowMarginPosition(
            WindowEdge.end,
            this.horizontalMargin
        )
        // Used as the popup's y before clamping; the anchor's vertical position is never
        // consulted.
        this.verticalPadding = density.roundToPx(contentOffset.y)
    }

    override fun compute(
        anchorBounds: PixelRect,
        windowSize: PixelSize,
        layoutDirection: LayoutDir,
        popupContentSize: PixelSize
    ): PixelOffset {
        // Anchors left of the window's horizontal center use the start edge, all others the end
        // edge; for a width of 1080 the split is at 540, so a center x of exactly 540 picks
        // endPositioner.
        val sidePositioner = if (anchorBounds.center.x < (windowSize.width / 2)) {
            this.startPositioner
        } else {
            this.endPositioner
        }
        val positioners = listOf<HorizontalPosition>(
            this.aboveAnchor,
            this.belowAnchor,
            sidePositioner
        )
        // Each positioner yields a candidate x for the popup's width, in the order listed.
        val candidates = ArrayList<Int>(positioners.size)
        val count = positioners.size
        var index = 0
        while (index < count) {
            candidates.add(
                positioners.get(index).position(
                    anchorBounds,
                    windowSize,
                    popupContentSize.width,
                    layoutDirection
                )
            )
            ++index
        }
        // The first candidate that keeps the popup inside the window wins, otherwise the last one is used
        val candidateCount = candidates.size
        var fitting: Int? = null
        index = 0
        while (index < candidateCount) {
            val candidate = candidates.get(index)
            // Fits when the popup neither starts left of 0 nor ends past the window width; with
            // width 1080 and popup width 300, x from 0 to 780 is accepted.
            if (candidate >= 0 && candidate + popupContentSize.width <= windowSize.width) {
                fitting = candidate
                break
            }
            ++index
        }
        // last() is the side positioner's candidate and is taken even if it overflows.
        val x = fitting ?: candidates.last()
        val popupHeight = popupContentSize.height
        val y = this.verticalPadding
        // Lowest y the popup's bottom edge may reach.
        val maxBottom = windowSize.height - this.verticalMargin
        // y is pulled up so the bottom meets maxBottom but never above 0; with window height 2000,
        // a margin of 0, padding 1900 and popup height 300, y becomes 1700, and a popup taller
        // than the window sits at 0.
        val position = pixelOffset(
            x,
            if (y + popupHeight > maxBottom) maxOf(0, maxBottom - popupHeight) else y
        )
        val menuBounds = pixelRect(position, popupContentSize)
        // Runs on every compute call, before the offset is returned.
        this.onPositionCalculated.invoke(anchorBounds, menuBounds)
        return position
    }

    /**
     * The callback is compared with ==, so two providers built with distinct lambdas are unequal
     * even when all other values match.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerticalOffsetMenuPositionProvider) {
            return false
        }
        if (this.contentOffset != other.contentOffset) {
            return false
        }
        if (this.density != other.density) {
            return false
        }
        if (this.verticalMargin != other.verticalMargin) {
            return false
        }
        if (this.horizontalMargin != other.horizontalMargin) {
            return false
        }
        if (this.onPositionCalculated == other.onPositionCalculated) {
            return true
        }
        return false
    }

    /**
     * Folds the same five values as equals, using multiplier 31.
     */
    public override fun hashCode(): Int {
        val result =
            (((this.contentOffset.hashCode() * 31 + this.density.hashCode()) * 31 + this.verticalMargin) * 31 + this.horizontalMargin) * 31
        return result + this.onPositionCalculated.hashCode()
    }

    public override fun toString(): String {
        val contentOffset = this.contentOffset.toString()
        val density = this.density
        val verticalMargin = this.verticalMargin
        val horizontalMargin = this.horizontalMargin
        val onPositionCalculated = this.onPositionCalculated
        val builder = StringBuilder()
        builder.append("VerticalOffsetMenuPositionProvider(contentOffset=")
        builder.append(contentOffset)
        builder.append(", density=")
        builder.append(density)
        builder.append(", verticalMargin=")
        builder.append(verticalMargin)
        builder.append(", horizontalMargin=")
        builder.append(horizontalMargin)
        builder.append(", onPositionCalculated=")
        builder.append(onPositionCalculated)
        builder.append(")")
        return builder.toString()
    }
}
