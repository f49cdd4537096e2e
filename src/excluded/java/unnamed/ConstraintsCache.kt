/*
 * Supplies column measure policies and packed constraint values. The top arrangement with start
 * alignment shares one default instance, and any other pair gets a remembered policy. Constraints
 * are packed into a Long from height and width bounds, and height can be clamped first.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ConstraintsCache {

    companion object {
        val DEFAULT_CONSTRAINTS = ColumnMeasurePolicy(Arrangements.Top, Alignments.Defaults.Start)

        @Composable
        fun rememberConstraints(arrangement: Arrangements.Vertical, alignment: Alignments.Horizontal): ColumnMeasurePolicy {
            // The default pair returns the shared instance without a remember slot; any other pair
            // is rebuilt only when arrangement or alignment changes.
            return if (arrangement == Arrangements.Top && alignment == Alignments.Defaults.Start) {
                DEFAULT_CONSTRAINTS
            } else {
                remember(arrangement, alignment) { ColumnMeasurePolicy(arrangement, alignment) }
            }
        }

        fun createConstraints(minHeight: Int, maxHeight: Int, maxWidth: Int, prioritizeHeight: Boolean): Long {
            return if (!prioritizeHeight) {
                // Without height priority, min width is 0 and the other bounds pass through
                // unchanged.
                CommonUtils.validatedConstraints(0, maxWidth, minHeight, maxHeight)
            } else {
                // Clamp the height first, then fit the width into what the height leaves.
                val clampedMinHeight = minOf(minHeight, 262142)
                // Int.MAX_VALUE marks an unbounded height and is kept; any other max is capped at
                // 262142, like the min.
                val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) maxHeight else minOf(maxHeight, 262142)
                // The width limit comes from maxBitsFor of the max height, or of the min height
                // when the max is unbounded.
                val maxAllowedWidth = CommonUtils.maxBitsFor(if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight)
                val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) minOf(maxAllowedWidth, maxWidth) else Int.MAX_VALUE
                CommonUtils.validatedConstraints(minOf(maxAllowedWidth, 0), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
            }
        }
    }
}
