/*
 * Places one child, picking its position from the alignment line and the offset.
 */
package unnamed

class PlacementBlock(
    val alignmentLine: LambdaWrapper?,
    val alignmentOffset: Float,
    val position: Int,
    val width: Int,
    val height: Int,
    val placeable: Constraints,
    val containerHeight: Int,
) : ArityLambda(1), SingleArgFunction<Constraints.Scope, Unit> {

    override fun invoke(scope: Constraints.Scope) {
        // Without an alignment line, y is 0 and x is position. For a NaN offset, x is width -
        // height - measured width, so 100 - 20 - 30 gives 50.
        val x = if (alignmentLine != null) {
            0
        } else if (!Dp.equalsImpl(alignmentOffset, Float.NaN)) {
            position
        } else {
            width - height - placeable.measuredWidth
        }

        // With an alignment line, x is 0 and y is position. For a NaN offset, y is containerHeight
        // - height - measured height.
        val y = when {
            alignmentLine == null -> 0
            Dp.equalsImpl(
                alignmentOffset,
                Float.NaN
            ) -> containerHeight - height - placeable.measuredHeight

            else -> position
        }

        Constraints.Scope.place(scope, placeable, x, y)
    }
}
