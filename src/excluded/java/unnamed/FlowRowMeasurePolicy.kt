/*
 * Lays children out as wrapping rows: each child is measured, then packed into the current row
 * until the next child plus item spacing would exceed the max width. Counters shared with
 * flushLine track the current row, and flushLine records and resets them. Placement then stacks
 * the rows from the bottom up, so the first row ends up lowest.
 */
package unnamed

/**
 * A [MeasurePolicy] that lays out children in rows, starting a new row when the next child
 * no longer fits into the maximum width.
 */
class FlowRowMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val lines = ArrayList<List<Placeable>>()
        val crossAxisSizes = ArrayList<Int>()
        val crossAxisPositions = ArrayList<Int>()

        var crossAxisTotalSize = 0
        var crossAxisLineSize = 0

        var mainAxisLineSize = 0
        var mainAxisTotalSize = 0
        val currentLine = ArrayList<Placeable>()

        fun flushLine() {
            if (lines.isNotEmpty()) {
                // Row spacing is added only between rows, before the row's position is recorded.
                // For example, heights 10 then 20 with spacing 4 give positions 0 and 14 and a
                // total of 34.
                crossAxisTotalSize += FlowLineSpacing.roundToPx()
            }
            // Finished rows are inserted at the head of the list, so later rows sit above earlier ones
            lines.add(0, currentLine.toList())
            crossAxisSizes += crossAxisLineSize
            crossAxisPositions += crossAxisTotalSize
            crossAxisTotalSize += crossAxisLineSize

            mainAxisTotalSize = maxOf(mainAxisTotalSize, mainAxisLineSize)
            currentLine.clear()
            mainAxisLineSize = 0
            crossAxisLineSize = 0
        }

        val count = measurables.size
        for (index in 0 until count) {
            // Each child gets the parent's full constraints, not the width left in the row.
            val placeable = measurables[index].measure(constraints)
            // An empty row never wraps, so a child wider than maxWidth gets a row of its own. With
            // maxWidth 100, spacing 8 and 60 already used, a 40-wide child gives 108 and wraps.
            val shouldDivide = currentLine.isNotEmpty() &&
                FlowItemSpacing.roundToPx() + mainAxisLineSize + placeable.width > constraints.maxWidth
            if (shouldDivide) {
                flushLine()
            }
            if (currentLine.isNotEmpty()) {
                mainAxisLineSize += FlowItemSpacing.roundToPx()
            }
            currentLine.add(placeable)
            mainAxisLineSize += placeable.width
            crossAxisLineSize = maxOf(crossAxisLineSize, placeable.height)
        }
        if (currentLine.isNotEmpty()) {
            flushLine()
        }

        // The width is the widest row, raised to minWidth, and the height is likewise raised to
        // minHeight.
        val mainAxisLayoutSize = maxOf(mainAxisTotalSize, constraints.minWidth)
        val wrappedCrossAxisSize = maxOf(crossAxisTotalSize, constraints.minHeight)

        return layout(
            mainAxisLayoutSize, wrappedCrossAxisSize, emptyMap()
        ) {
            for (lineIndex in 0 until lines.size) {
                val line = lines[lineIndex]
                val lineMainAxisSizes = IntArray(line.size) {
                    // Each item but the last carries the item spacing, so the Start arrangement
                    // leaves gaps between items.
                    line[it].width + if (it < line.lastIndex) FlowItemSpacing.roundToPx() else 0
                }
                val positions = IntArray(line.size) { 0 }
                with(Arrangement.Start) {
                    arrange(mainAxisLayoutSize, lineMainAxisSizes, layoutDirection, positions)
                }
                // Offsets are in finish order, so the head row takes the mirror of the last one's.
                val finished = lines.lastIndex - lineIndex
                // Continuing the 10/20 example, lines[0] is the second row, with finished 1 and y
                // = 34 - 14 - 20 = 0. The first row gets y = 34 - 0 - 10 = 24.
                val y = crossAxisTotalSize - crossAxisPositions[finished] - crossAxisSizes[finished]
                for (index in 0 until line.size) {
                    line[index].place(positions[index], y)
                }
            }
        }
    }
}
