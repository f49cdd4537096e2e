/*
 * Lays out at the maximum size on each bounded axis and at 0 on each unbounded one. It ignores the
 * measurables, passes an empty map and places nothing.
 */
package unnamed

object SizedMeasurePolicy : MeasurePolicy {
    override fun measure(scope: LayoutMeasureScope, measurables: List<Measurable>, constraints: Long): MeasureOutcome {
        // For example, a bounded width of 300 with an unbounded height gives a 300 by 0 layout.
        val widthMax = if (ConstraintsKt.hasBoundedWidth(constraints)) ConstraintsKt.maxWidth(constraints) else 0
        val heightMax = if (ConstraintsKt.hasBoundedHeight(constraints)) ConstraintsKt.maxHeight(constraints) else 0

        return scope.layoutWithAlignment(
            widthMax,
            heightMax,
            EmptyMapHolder.EMPTY,
            NoOpBlock
        )
    }

    object NoOpBlock : Function1<Constraints, Unit> {
        override fun invoke(scope: Constraints) {
            // nothing to place
        }
    }
}
