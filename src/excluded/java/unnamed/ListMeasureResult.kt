/*
 * Holds the outcome of one grid measure pass. It answers layout-info queries from its own fields
 * and forwards size, alignment lines, rulers and child placement to the wrapped measureResult.
 * Orientation is fixed at construction from isVertical.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ListMeasureResult(
    val firstIndices: IntArray,
    var firstOffsets: IntArray,
    var consumedScroll: Float,
    val measureResult: ResultSource5,
    var canScrollForward: Boolean,
    isVertical: Boolean,
    val remeasureNeeded: Boolean,
    val slots: SlotSizes,
    val spanLookup: SpanLookup,
    val density: Density,
    val itemCount: Int,
    visibleItems: List<*>,
    val viewportSizePacked: Long,
    val startOffset: Int,
    val endOffset: Int,
    val paddingBefore: Int,
    val paddingAfter: Int,
    itemSpacing: Int,
    val scope: CoroutineScope,
) : GridLayoutInfo, ResultSource5 {
    /**
     * Kept untyped; visibleItemsInfo casts it back to a list of GridItemInfo on each call.
     */
    val items: Any? = visibleItems
    val layoutOrientation: Orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal

    override fun visibleItemsInfo(): List<GridItemInfo> {
        return items as List<GridItemInfo>
    }

    override fun viewportSize(): Long {
        return viewportSizePacked
    }

    override fun afterContentPadding(): Int {
        return paddingAfter
    }

    override fun totalItemsCount(): Int {
        return itemCount
    }

    /**
     * Width and height come from the wrapped result, not from viewportSizePacked.
     */
    override fun width(): Int {
        return measureResult.width()
    }

    override fun beforeContentPadding(): Int {
        return paddingBefore
    }

    override fun alignmentLines(): Map<AlignmentMark, Int> {
        return measureResult.alignmentLines()
    }

    override fun height(): Int {
        return measureResult.height()
    }

    /**
     * Placing children is left entirely to the wrapped result.
     */
    override fun placeChildren() {
        measureResult.placeChildren()
    }

    override fun rulers(): Function1<Any?, Unit> {
        return measureResult.rulers()
    }

    override fun getOrientation(): Orientation {
        return layoutOrientation
    }
}
