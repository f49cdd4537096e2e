/*
 * Measures one child and pads it so that beforeSpace is the distance from the start edge to the
 * child's alignment line and afterSpace the distance from that line to the end edge. With an
 * alignment line set, the padding is vertical. Without one, the same arithmetic runs on the
 * horizontal axis and paddingTop becomes the start offset. The three fields are read once, at the
 * start of measure.
 */
package unnamed

import androidx.compose.ui.Modifier

class BaselinePaddingNode : Modifier.Node(), IntrinsicSizeModifier2 {
    @JvmField
    var alignmentLine: AlignmentLine? = null

    @JvmField
    var beforeSpace: Float = 0f

    @JvmField
    var afterSpace: Float = 0f

    override fun measure(
        measureScope: LayoutMeasureScope,
        measurable: Measurable2,
        constraints: Long
    ): LayoutResult {
        val alignmentLine = this.alignmentLine
        val before = this.beforeSpace
        val after = this.afterSpace

        // The constraints passed to the child depend only on whether an alignment line is set.
        val wrappedConstraints = if (alignmentLine != null) {
            ConstraintValues.copy(constraints, 0, 0, 0, 0, 11)
        } else {
            ConstraintValues.copy(constraints, 0, 0, 0, 0, 14)
        }
        val placeable = measurable.measure(wrappedConstraints)
        val line = placeable.alignmentPosition(alignmentLine)
        // A line the placeable does not provide is reported as Int.MIN_VALUE
        val linePosition = if (line != Int.MIN_VALUE) line else 0
        val placeableSize = if (alignmentLine != null) placeable.height else placeable.width
        val totalVerticalPadding = if (alignmentLine != null) {
            ConstraintValues.maxHeight(
                constraints
            ) - placeableSize
        } else {
            ConstraintValues.maxWidth(
                constraints
            ) - placeableSize
        }
        // Top padding is the space before the line minus the line's offset inside the child, and a
        // NaN space counts as 0. Example: before 20px, line at 14px in a 30px-tall child,
        // maxHeight 100. The room is 70 and the top padding is 6.
        val topPadding = (if (!before.equals(Float.NaN)) {
            measureScope.roundToPx(
                before
            )
        } else 0) - linePosition
        // The clamp keeps each padding non-negative and within the room left by the maximum size.
        val paddingTop = topPadding.coerceIn(0, totalVerticalPadding)
        // Bottom padding is the space after the line minus the child's part below the line, capped
        // at the room left after the top padding. In the example, after 10 gives 10 - 30 + 14 =
        // -6, clamped to 0, so the height is max(36, minHeight).
        val paddingBottom =
            ((if (!after.equals(Float.NaN)) measureScope.roundToPx(
                after
            ) else 0) - placeableSize +
                    linePosition).coerceIn(0, totalVerticalPadding - paddingTop)
        val width: Int
        val height: Int
        if (alignmentLine != null) {
            width = placeable.width
            height = kotlin.math.max(
                placeable.height + paddingTop + paddingBottom,
                ConstraintValues.minHeight(
                    constraints
                )
            )
        } else {
            width =
                kotlin.math.max(
                    placeable.width + paddingTop + paddingBottom,
                    ConstraintValues.minWidth(
                        constraints
                    )
                )
            height = placeable.height
        }
        return measureScope.layoutWithAlignment(
            width,
            height,
            emptyMap()
        ) {
            // The top padding moves the child down, or to the side when no line is set.
            if (alignmentLine != null) {
                placeable.placeRelative(0, paddingTop)
            } else {
                placeable.placeRelative(paddingTop, 0)
            }
        }
    }
}
