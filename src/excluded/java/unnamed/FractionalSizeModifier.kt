/*
 * Measures its one child with bounds built from two optional holders, each multiplied by scale.
 * The scaled minWidth value fixes the child's width and the scaled maxWidth value fixes its
 * height. A holder that is null, or that holds Int.MAX_VALUE, leaves that axis to the incoming
 * constraints. The layout then takes the child's measured size and places the child at (0, 0)
 * through PlaceAtOrigin.
 */
package unnamed

class FractionalSizeModifier : androidx.compose.ui.Modifier.Node(), IntrinsicSizeModifier2 {
    var maxWidth: ValueHolder15<Int>? = null
    var minWidth: ValueHolder15<Int>? = null
    var scale = 0.0f

    override fun measure(
        measureScope: LayoutMeasureScope,
        measurable: Measurable2,
        constraints: Long
    ): ResultSource5 {
        // Scaled sizes replace the incoming bounds; Int.MAX_VALUE means "not set"
        val width: Int
        val width2 = this.minWidth.let { if (it == null || it.value == Int.MAX_VALUE) Int.MAX_VALUE else Math.round(it.value.toFloat() * this.scale) }
        val width3 = this.maxWidth.let { if (it == null || it.value == Int.MAX_VALUE) Int.MAX_VALUE else Math.round(it.value.toFloat() * this.scale) }
        if (width2 != Int.MAX_VALUE) {
            width = width2
        } else {
            width = ConstraintBounds.minWidth(constraints)
        }

        val heightPx2 = if (width3 != Int.MAX_VALUE) {
            width3
        } else {
            ConstraintBounds.minHeight(constraints)
        }


        val layoutMeasureScope = measureScope
        val androidMeasurable = measurable
        // Example: minWidth holding 100 with scale 1.5 rounds to 150, so the child's width runs
        // from 150 to 150; with minWidth null, it runs from the incoming min width to the incoming
        // max width.
        val childConstraints = ConstraintsFactory.create(
            width, if (width2 == Int.MAX_VALUE) {
                ConstraintBounds.maxWidth(constraints)
            } else {
                width2
            }, heightPx2, if (width3 == Int.MAX_VALUE) {
                ConstraintBounds.maxHeight(constraints)
            } else {
                width3

            }
        )

        val placeable = androidMeasurable.measure(childConstraints)
        val measurableWidth = placeable.width
        val measurableHeight = placeable.height
        return layoutMeasureScope.layoutWithAlignment(measurableWidth, measurableHeight, EmptyMapHolder, PlaceAtOrigin(placeable))
    }

}
