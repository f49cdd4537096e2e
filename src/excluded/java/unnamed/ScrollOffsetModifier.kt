/*
 * Lays out one child that may overflow its container along a single axis, and shifts the child by
 * a scroll position. measure writes the overflow into scrollState.maxPosition and the visible size
 * into scrollState.viewport. It lowers scrollState.position if that exceeds the new maximum. The
 * placement block then reads the position back to offset the child. The intrinsic queries keep the
 * cross-axis size they receive and pass Int.MAX_VALUE along the scroll axis.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Measures its child without a bound along the scroll axis and places it offset by the
 * position of [scrollState].
 */
class ScrollOffsetModifier : Modifier.Node(),
    IntrinsicSizeModifier2 {

    /**
     * Must be assigned before the first measure, because reading an unset lateinit property
     * throws.
     */
    lateinit var scrollState: ScrollPositionState
    var reverseDirection: Boolean = false
    var vertical: Boolean = false

    /**
     * When horizontal, width lies along the scroll axis, so the child is asked with an unbounded
     * width.
     */
    override fun Measurer.maxIntrinsicHeight(measurer: LayoutNode, width: Int): Int {
        return if (vertical) {
            measurer.maxIntrinsicHeight(width)
        } else {
            measurer.maxIntrinsicHeight(Int.MAX_VALUE)
        }
    }

    override fun Measurer.minIntrinsicHeight(measurer: LayoutNode, width: Int): Int {
        return if (vertical) {
            measurer.minIntrinsicHeight(width)
        } else {
            measurer.minIntrinsicHeight(Int.MAX_VALUE)
        }
    }

    override fun MeasureLayoutSource.measure(
        measurable: Measurable2,
        constraints: Constraints
    ): ResultSource5 {
        checkScrollableContainerConstraints(
            constraints,
            if (vertical) Orientation.Vertical else Orientation.Horizontal
        )
        val childConstraints = constraints.copy(
            maxWidth = if (vertical) constraints.maxWidth else Int.MAX_VALUE,
            maxHeight = if (vertical) Int.MAX_VALUE else constraints.maxHeight
        )
        val placeable = measurable.measure(childConstraints)

        val width = placeable.width.coerceAtMost(constraints.maxWidth)
        val height = placeable.height.coerceAtMost(constraints.maxHeight)

        // A child 1000 high under maxHeight 400 gets height 400 and scrollHeight 600, while a
        // child that fits gives 0.
        val scrollHeight = placeable.height - height
        val scrollWidth = placeable.width - width

        val side = if (vertical) scrollHeight else scrollWidth
        scrollState.maxPosition.value = side

        Snapshot.withoutReadObservation {
            // Clamp the position to the new maximum without recording a state read
            if (scrollState.position.value > side) {
                scrollState.position.value = side
            }
        }

        scrollState.viewport.value = if (vertical) height else width

        return layoutWithAlignment(width, height, EmptyMapHolder) {
            val pos = scrollState.position.value.fastCoerceIn(0, side)
            // With side 600 and pos 100, the forward offset is -100 and the reversed one is -500,
            // so position 0 reversed shows the far end.
            val offset = if (reverseDirection) pos - side else -pos
            val x = if (vertical) 0 else offset
            val y = if (vertical) offset else 0
            // The scope's flag is set only while the child is placed
            this.C = true
            placeable.placeRelativeWithLayer(x, y)
            this.C = false
        }
    }

    override fun Measurer.minIntrinsicWidth(measurer: LayoutNode, height: Int): Int {
        return if (vertical) {
            measurer.minIntrinsicWidth(Int.MAX_VALUE)
        } else {
            measurer.minIntrinsicWidth(height)
        }
    }

    override fun Measurer.maxIntrinsicWidth(measurer: LayoutNode, height: Int): Int {
        return if (vertical) {
            measurer.maxIntrinsicWidth(Int.MAX_VALUE)
        } else {
            measurer.maxIntrinsicWidth(height)
        }
    }
}
