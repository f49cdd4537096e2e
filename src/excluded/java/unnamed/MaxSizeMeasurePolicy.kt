/*
 * Measures every child with the incoming constraints and sizes the layout to the widest and the
 * tallest child, each taken separately, then places all children at the origin through
 * PlaceMaxChildren.
 */
package unnamed

object MaxSizeMeasurePolicy : MeasurePolicy {

    override fun measure(
        measureScope: LayoutMeasureScope,
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        val placeables = List(measurables.size) { measurables[it].measure(constraints) }

        // With no children the layout takes the minimum constraints. Otherwise, children of 100x40
        // and 60x80 give 100x80.
        var maxWidth = constraints.minWidth
        var maxHeight = constraints.minHeight

        if (placeables.isNotEmpty()) {
            maxWidth = placeables.maxOf { it.width }
            maxHeight = placeables.maxOf { it.height }
        }

        return measureScope.layout(
            width = maxWidth,
            height = maxHeight,
            alignmentLines = emptyMap(),
            placementBlock = PlaceMaxChildren(placeables)
        )
    }
}
