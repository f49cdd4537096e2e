/*
 * Sizes the layout to the constraints' width and height, ignoring every measurable and placing
 * nothing.
 */
package unnamed

internal object ConstraintsMeasurePolicy : MeasurePolicy {
  override fun LayoutMeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult = layout(constraints.constraintsWidth, constraints.constraintsHeight, emptyMap()) {}
}
