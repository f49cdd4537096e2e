/*
 * Turns an index into a GridMeasuredItem, with keys and content types from itemProvider,
 * placeables from measureScope and grid settings from pinnedItems. getAndMeasure takes the lane
 * data and offset from its caller as they are. measureItem first derives a main-axis size from
 * mainAxisSizes and a packed lane range, then builds constraints from it. Both paths end in
 * createItem.
 */
package unnamed

/**
 * Measures and returns item's measure result
 */
internal class LazyLayoutMeasurer(
    val pinnedItems: RouteSpec,
    val isVertical: Boolean,
    val itemProvider: ItemProvider,
    val measureScope: ItemMeasureScope,
    val mainAxisSizes: EnvelopeData
) : LazyItemMeasurer {

    override fun getAndMeasure(index: Int, scrollOffset: Int, size: Int, offset: Long): LazyMeasuredItem {
        val key = itemProvider.getKey(index)
        val contentType = itemProvider.getContentType(index)
        val measurables = measureScope.measurePlaceables(index, offset)
        return createItem(
            index, scrollOffset, size, key, contentType, measurables, offset
        )
    }

    /**
     * measureItem passes its lane and span in the scrollOffset and size slots; every other grid
     * setting is read from pinnedItems on each call.
     */
    fun createItem(
        index: Int,
        scrollOffset: Int,
        size: Int,
        key: Any?,
        contentType: Any?,
        measurables: List<LayoutPlaceable>,
        offset: Long
    ): GridMeasuredItem {
        return GridMeasuredItem(
            index,
            key,
            measurables,
            pinnedItems.isVertical,
            pinnedItems.spacing,
            scrollOffset,
            size,
            pinnedItems.depth,
            pinnedItems.count,
            contentType,
            pinnedItems.source.size,
            offset
        )
    }

    fun measureItem(index: Int, offset: Long): GridMeasuredItem {
        val key = itemProvider.getKey(index)
        val contentType = itemProvider.getContentType(index)

        // The packed value holds the first lane in the upper half and the end lane in the lower half
        val sizes = mainAxisSizes.sizes as IntArray
        val size = sizes.size
        // The lane is clamped to the last lane and the span to the lanes left: with 4 lanes and an
        // offset packing 5 and 7, lane becomes 3 and requestedSpan is 2, which is cut to 1.
        val firstLane = (offset shr 32).toInt()
        val lane = if (firstLane <= size - 1) firstLane else size - 1
        val requestedSpan = (offset and 0xffffffffL).toInt() - firstLane
        val span = if (requestedSpan > size - lane) size - lane else requestedSpan

        // A multi-lane size runs from the first lane's header value to the end of the last lane:
        // with header 0, 100, 200 and every size 100, lane 0 and span 2 give 100 + 100 - 0 = 200.
        val mainAxisSize = if (span == 1) {
            sizes[lane]
        } else {
            (mainAxisSizes.header as IntArray).let { header ->
                val start = header[lane]
                val next = lane + span - 1
                header[next] + sizes[next] - start
            }
        }
        // Vertical grids fix the width to the computed size and leave the height unbounded;
        // horizontal grids do the reverse. A negative size is passed to throwIllegal.
        val constraints = when {
            isVertical -> {
                if (mainAxisSize < 0) {
                    CommonHelpers2.throwIllegal("width($mainAxisSize) must be >= 0")
                }

                ConstraintsUtil.create(mainAxisSize, mainAxisSize, 0, Int.MAX_VALUE)
            }
            else -> {
                if (mainAxisSize < 0) {
                    CommonHelpers2.throwIllegal("height($mainAxisSize) must be >= 0")
                }

                ConstraintsUtil.create(0, Int.MAX_VALUE, mainAxisSize, mainAxisSize)
            }
        }

        // The same constraints are used both to measure the placeables and as the item's offset.
        return createItem(
            index,
            lane,
            span,
            key,
            contentType,
            measureScope.measurePlaceables(index, constraints),
            constraints
        )
    }
}
