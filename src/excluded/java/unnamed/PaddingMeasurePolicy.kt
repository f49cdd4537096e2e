/*
 * Measures the child through Qd0.p with 0, twice the spacing converted by scope.W0, and
 * constraints.C, then places it with SpacingPlacement.
 */
package unnamed

class PaddingMeasurePolicy(val spacingDp: Float) : (sm1, nm1, fW) -> Any {

    override fun invoke(
        scope: sm1,
        measurable: nm1,
        constraints: fW
    ): Any {
        val spacing = scope.W0(spacingDp)
        val yPadding = spacing * 2

        val placeable = measurable.x(Qd0.p(0, yPadding, constraints.C))
        // The doubled spacing is removed again: a spacing of 4 and a Z of 48 report 40.
        val height = placeable.Z - yPadding
        val width = placeable.C

        return scope.C0(width, height, emptyMap(), SpacingPlacement(placeable, spacing))
    }
}
