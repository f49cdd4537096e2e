/*
 * Measures every child with the same constraints and stacks them all at the top-left corner. The
 * layout is sized to the widest and tallest child.
 */
package unnamed

import kotlin.math.max

object StackMeasurePolicy : pm1 {
    override fun sm1.b(
        measurables: List<nm1>,
        constraints: fW,
    ): qm1 {
        return when (measurables.size) {
            // With no children, the layout is 0 by 0 and places nothing.
            0 -> C0(0, 0, emptyMap()) {}

            // A single child needs no list and no maximum search; the layout takes that child's
            // size directly.
            1 -> {
                val placeable = measurables[0].x(constraints)
                C0(placeable.C, placeable.Z, emptyMap()) {
                    ER1.cON.B(this, placeable, 0, 0)
                }
            }

            else -> {
                val placeables = ArrayList<ER1>(measurables.size)
                for (i in measurables.indices) {
                    placeables.add(measurables[i].x(constraints))
                }
                // Width and height may come from different children: children of 100x20 and 40x80
                // give a layout of 100x80.
                var maxWidth = 0
                var maxHeight = 0
                for (placeable in placeables) {
                    maxWidth = max(maxWidth, placeable.C)
                    maxHeight = max(maxHeight, placeable.Z)
                }
                // Position the children.
                C0(maxWidth, maxHeight, emptyMap()) {
                    placeables.forEach { placeable ->
                        ER1.cON.B(this, placeable, 0, 0)
                    }
                }
            }
        }
    }
}
