/*
 * Measure policy that ignores its children, takes its width and height from the constraints, and
 * places nothing.
 */
package unnamed

object FillMeasurePolicy : ResultSource6 {
    override fun measure(measureScope: MeasureScope2, list: List<Measurable2>, constraints: Long): ResultSource5 {
        return measureScope.layoutWithAlignment(ConstraintsKt.widthOf(constraints), ConstraintsKt.heightOf(constraints), EmptyMapHolder.EMPTY, EmptyScopeBlock.INSTANCE)
    }
}
