/*
 * Lays out children left to right in rows, starting a new row when the next child would pass the
 * maximum width. The measuring loop fills the current row, and flushLine moves that row into lines
 * while it records the row's height and top offset. The placement pass then arranges each row
 * horizontally and aligns each child vertically within its row. Spacing values are in dp and are
 * converted to pixels each time they are used.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class FlowRowMeasurePolicy2(
    private val mainAxisSpacing: Float,
    private val mainAxisSize: SizeMode,
    private val crossAxisSpacing: Float,
    private val mainAxisArrangement: MainAxisAlignment,
    private val lastLineArrangement: MainAxisAlignment,
    private val crossAxisAlignment: CrossAxisAlignment,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // These lists run in parallel, indexed by row: the row's children, its tallest child
        // height and its top y.
        val lines = ArrayList<List<Placeable>>()
        val lineCrossSizes = ArrayList<Int>()
        val crossOffsets = ArrayList<Int>()
        val currentLine = ArrayList<Placeable>()

        var totalCross = 0
        var lineCross = 0
        var totalMain = 0
        var lineMain = 0

        val minMain = constraints.minWidth
        val maxMain = constraints.maxWidth
        val minCross = constraints.minHeight

        // Children get zero minimums and unbounded height, capped only by the parent's maximum
        // width.
        val childConstraints = Constraints(maxWidth = maxMain)

        // Adds vertical spacing before every row but the first, records the row's start offset,
        // grows the total height, keeps the widest row as the content width and resets the row
        // accumulators.
        fun flushLine() {
            if (lines.isNotEmpty()) {
                totalCross += crossAxisSpacing.dp.roundToPx()
            }
            lines.add(currentLine.toList())
            lineCrossSizes.add(lineCross)
            crossOffsets.add(totalCross)
            totalCross += lineCross

            totalMain = maxOf(totalMain, lineMain)

            currentLine.clear()
            lineMain = 0
            lineCross = 0
        }

        for (measurable in measurables) {
            val placeable = measurable.measure(childConstraints)

            val projectedMain = lineMain + (if (currentLine.isEmpty()) 0 else mainAxisSpacing.dp.roundToPx()) + placeable.width
            // A child never wraps onto an empty row, so a child wider than the maximum gets a row
            // of its own. At density 1 with 8dp spacing, a lineMain of 100 and a child of 50
            // against a maximum of 150 give 158, which is more than 150, so the row is flushed.
            if (currentLine.isNotEmpty() && projectedMain > maxMain) {
                flushLine()
            }

            if (currentLine.isNotEmpty()) {
                lineMain += mainAxisSpacing.dp.roundToPx()
            }
            currentLine.add(placeable)
            lineMain += placeable.width
            lineCross = maxOf(lineCross, placeable.height)
        }

        // The loop never flushes the final row, so it is flushed here.
        if (currentLine.isNotEmpty()) {
            flushLine()
        }

        // With unbounded width the layout is as wide as its widest row; otherwise Expand fills the
        // maximum width.
        val width = if (maxMain == Constraints.Infinity) {
            maxOf(totalMain, minMain)
        } else {
            if (mainAxisSize == SizeMode.Expand) maxMain else maxOf(totalMain, minMain)
        }
        val height = maxOf(totalCross, minCross)

        return layout(width, height) {
            for ((lineIndex, line) in lines.withIndex()) {
                val mainAxisSizes = IntArray(line.size) { index ->
                    line[index].width + (if (index < line.lastIndex) mainAxisSpacing.dp.roundToPx() else 0)
                }
                val mainAxisPositions = IntArray(line.size)

                // The last line has its own arrangement
                val arrangement = if (lineIndex < lines.lastIndex) mainAxisArrangement.arrangement else lastLineArrangement.arrangement

                // Each size includes the trailing spacing for all but the last child, and
                // positions are computed across the whole layout width rather than the row's own
                // width.
                arrangement.run {
                    this@measure.arrange(width, mainAxisSizes, mainAxisPositions)
                }

                line.forEachIndexed { index, placeable ->
                    val lineCrossSize = lineCrossSizes[lineIndex]
                    val totalLineCrossOffset = crossOffsets[lineIndex]

                    val crossAxisSize = placeable.height

                    val alignmentOffset = when (crossAxisAlignment) {
                        CrossAxisAlignment.Start -> IntOffset(0, 0)
                        // Centering rounds half the difference: a row height of 40 and a child of
                        // 25 give 7.5, which rounds to 8.
                        CrossAxisAlignment.Center -> IntOffset(0, ((lineCrossSize - crossAxisSize) / 2f).roundToInt())
                        CrossAxisAlignment.End -> IntOffset(0, lineCrossSize - crossAxisSize)
                    }

                    placeable.place(
                        x = mainAxisPositions[index],
                        y = totalLineCrossOffset + alignmentOffset.y
                    )
                }
            }
        }
    }
}
