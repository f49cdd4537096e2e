/*
 * Holds the outcome of one measure pass of a horizontally scrolling paged layout. It serves both
 * as the layout info (items, size, spacing, padding, anchor, scroll flags) and as the
 * MeasureResult the layout returns. Width, height, alignment lines, rulers and child placement all
 * delegate to the wrapped measureResult, so both views report the same size. The secondary
 * constructor builds a result that has no items.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.unit.IntSize

class LazyMeasuredItem(
    override val visibleItems: List<LayoutItemInfo>,
    override val itemSize: Int,
    override val itemSpacing: Int,
    override val endPadding: Int,
    val startPadding: Int,
    val viewportEndOffset: Int,
    override val reverseLayout: Boolean,
    val extraItemCount: Int,
    val firstVisibleItem: LayoutItemInfo?,
    val currentItem: LayoutItemInfo?,
    var currentOffsetFraction: Float,
    var firstVisibleOffset: Int,
    var canScrollForward: Boolean,
    override val anchor: ItemAnchor,
    val measureResult: MeasureResult,
    val remeasureNeeded: Boolean,
    val itemsBefore: List<LayoutItemInfo>,
    val itemsAfter: List<LayoutItemInfo>,
    context: MeasureContext
) : PagedLayoutInfo, MeasureResult {

    // This layout always scrolls horizontally.
    override val orientation: Orientation = Orientation.Horizontal

    /**
     * Item lists are empty, current and first-visible items are null, offset and fraction are
     * zero, and reverseLayout, canScrollForward and remeasureNeeded are false.
     */
    constructor(
        itemSize: Int,
        itemSpacing: Int,
        endPadding: Int,
        startPadding: Int,
        viewportEndOffset: Int,
        extraItemCount: Int,
        anchor: ItemAnchor,
        measureResult: MeasureResult,
        context: MeasureContext
    ) : this(
        emptyList(),
        itemSize,
        itemSpacing,
        endPadding,
        startPadding,
        viewportEndOffset,
        false,
        extraItemCount,
        null,
        null,
        0.0f,
        0,
        false,
        anchor,
        measureResult,
        false,
        emptyList(),
        emptyList(),
        context
    )

    /**
     * Rebuilt from measureResult on each read, so it always matches width and height.
     */
    override val viewportSize: IntSize
        get() = IntSize(measureResult.width, measureResult.height)

    override val height: Int
        get() = measureResult.height

    /**
     * Negated so that the viewport starts before zero by the start padding: startPadding 16 gives
     * -16.
     */
    override val viewportStartOffset: Int
        get() = -startPadding

    override val alignmentLines: Map<AlignmentLine, Int>
        get() = measureResult.alignmentLines

    override val width: Int
        get() = measureResult.width

    override fun placeChildren() {
        measureResult.placeChildren()
    }

    override val rulers: (RulerScope.() -> Unit)?
        get() = measureResult.rulers
}
