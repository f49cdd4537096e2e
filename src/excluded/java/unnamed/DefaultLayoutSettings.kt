package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Placeholder cache with zero size and capacity; reset has nothing to clear.
 */
private val emptyCache = object : ResultSource5 {
    override val size: Int
        get() = 0
    override val map: Map<AlignmentLine, Int>
        get() = EmptyMapHolder.EMPTY
    override val capacity: Int
        get() = 0

    override fun reset() {
    }

}

val defaultLayoutInfo = LayoutInfoHolder(
        itemSize = 0,
        itemPadding = 0,
        totalCount = 0,
        viewportSize = 0,
        startSpacing = 0,
        endSpacing = 0,
        scrollOffsetHolder = TransitionPhase2.StartPhase,
        placeablesCache = emptyCache,
        coroutineScope = CoroutineScope(EmptyContext2)
)

val defaultDensity = object : Density {
    override val density: Float
        get() = 1f
    override val fontScale: Float
        get() = 1f
}

object DefaultLayoutSettings {
const val defaultSize: Float = 56f
}

/**
 * Total size of [itemCount] items with their spacing and both paddings, minus the viewport
 * size along the layout orientation; never negative.
 */
fun PagedLayoutInfo.maxScrollOffset(itemCount: Int): Long {
    val spacing = itemSpacing
    // Spacing is counted once per item, last included: 3 items of 100 with spacing 10 and paddings
    // 20 + 20 give 370.
    val contentSize = itemCount.toLong() * (itemSize + spacing) + beforePadding + afterPadding
    // The viewport size is packed as width in the high and height in the low 32 bits.
    val viewport = (if (orientation == Orientation.Horizontal) viewportSize shr 32 else viewportSize and 0xffffffffL).toInt()
    // The subtracted offset is always 0 here; with a 300 viewport the example gives 70, and a 500
    // viewport clamps to 0.
    return (contentSize - (viewport - 0.coerceIn(0, viewport))).coerceAtLeast(0L)
}
