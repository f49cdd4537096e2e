/*
 * Measures a node's children by stacking them at the origin: each child is measured with the
 * incoming constraints unchanged, and the node takes the largest child width and height, coerced
 * into those constraints. Undefined is one shared instance whose error message goes to the parent
 * policy. The child count picks which of three placement blocks is used.
 */
package unnamed

import java.util.ArrayList

/**
 * Used to indicate that a Layout's intrinsics measurement blocks were not defined.
 */
@PublishedApi
internal class UndefinedIntrinsicsPolicy(error: String) : ComposeNode.IntrinsicsErrorPolicy(error) {
    companion object {
        /** Used to indicate Intrinsics blocks are Undefined */
        @JvmField
        @PublishedApi
        internal val Undefined =
            UndefinedIntrinsicsPolicy(error = "Undefined intrinsics block and it is required")
    }

    override fun LayoutMeasureScope.measure(
        measurables: List<LayoutMeasurable>,
        constraints: Long
    ): ResultSource5 {
        // With no children the node takes the minimum width and height from the constraints, and
        // its block places nothing.
        return when (measurables.size) {
            0 -> {
                layout(
                    PackedConstraints.minWidth(constraints),
                    PackedConstraints.minHeight(constraints),
                    emptyMap(),
                    EmptyPlacementBlock
                )
            }

            1 -> {
                // A single child is placed as is, even when its size falls outside the constraints
                // and only the node's own size is coerced.
                val placeable = measurables[0].measure(constraints)

                layout(
                    ConstraintsUtil.constrainWidth(placeable.width, constraints),
                    ConstraintsUtil.constrainHeight(placeable.height, constraints),
                    emptyMap(),
                    SinglePlaceBlock(placeable)
                )
            }

            else -> {
                // Every child is measured before any is placed, and the list is kept for
                // PlaceAllBlock.
                val placeables = measurables.mapTo(ArrayList(measurables.size)) {
                    it.measure(constraints)
                }

                var maxWidth = 0
                var maxHeight = 0
                // Example: children of 30x50 and 40x20 give 40x50 before it is coerced into the
                // constraints.
                for (i in 0 until placeables.size) {
                    val placeable = placeables[i]
                    maxWidth = maxOf(placeable.width, maxWidth)
                    maxHeight = maxOf(placeable.height, maxHeight)
                }

                layout(
                    ConstraintsUtil.constrainWidth(maxWidth, constraints),
                    ConstraintsUtil.constrainHeight(maxHeight, constraints),
                    emptyMap(),
                    PlaceAllBlock(placeables)
                )
            }
        }
    }

    private object EmptyPlacementBlock : (LayoutPlaceable.PlaceScope) -> Unit {
        override fun invoke(p1: LayoutPlaceable.PlaceScope) {}
    }

    private class SinglePlaceBlock(private val placeable: LayoutPlaceable) : (LayoutPlaceable.PlaceScope) -> Unit {
        override fun invoke(p1: LayoutPlaceable.PlaceScope) {
            LayoutPlaceable.PlaceScope.place(p1, placeable, 0, 0)
        }
    }

    private class PlaceAllBlock(private val placeables: ArrayList<LayoutPlaceable>) : (LayoutPlaceable.PlaceScope) -> Unit {
        override fun invoke(p1: LayoutPlaceable.PlaceScope) {
            val size = placeables.size
            // Children are placed in the order they were measured, each at 0,0 with no offset
            // between them.
            for (i in 0 until size) {
                LayoutPlaceable.PlaceScope.place(p1, placeables[i], 0, 0)
            }
        }
    }

}
