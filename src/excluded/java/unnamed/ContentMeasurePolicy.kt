/*
 * Measure policy that writes its fixed layout direction into the shared holder on every measure
 * pass, then reports a layout of width 0 and height 0 with an empty placement block.
 */
package unnamed

class ContentMeasurePolicy(
    private val holder: DirectionHolder,
    private val layoutDirection: LayoutDirection
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        holder.layoutDirection = layoutDirection
        return layoutWithAlignment(0, 0, EmptyMapHolder.EMPTY) {}
    }

}
