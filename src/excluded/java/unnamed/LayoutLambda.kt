/*
 * Measures the item at a position by calling FlowMeasure.measureItem with the captured scope,
 * constraints, state, offset, arrangement, reversal flag and index. Direction is fixed to
 * Horizontal, alignment to Top, and layout direction comes from the scope.
 */
package unnamed

class LayoutLambda(
    private val scope: MeasureScope,
    private val constraints: Long,
    private val state: SheetState,
    private val offset: Long,
    private val arrangement: MotionSpec.Arrangement,
    private val reversed: Boolean,
    private val index: Int
) : (Int) -> Any {
    override fun invoke(position: Int): Any = FlowMeasure.measureItem(
        scope,
        position,
        constraints,
        state,
        offset, LayoutDirectional.Horizontal,
        MotionSpec.Alignment.Top,
        arrangement,
        scope.layoutDirection, reversed, index
    )
}
