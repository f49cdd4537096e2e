/*
 * Measures one child, reports a height capped by fW.a of the constraints, and at placement first
 * updates the scroller from the cursor's offset, then shifts the child by the scroller's value.
 */
package unnamed

data class VerticalScrollLayoutModifier(
    val scrollerPosition: BJ2,
    val cursorOffset: Int,
    val transformedText: xP2,
    val textLayoutResultProvider: () -> qK2?,
) : W91 {

    override fun d(scope: sm1, measurable: nm1, constraints: Long): qm1 {
        val placeable = measurable.x(fW.C(constraints, 0, 0, 0, Int.MAX_VALUE, 7))
        // A child taller than this cap is not cut off; the surplus is reached by scrolling, and
        // the scroller is told both heights.
        val height = Math.min(placeable.Z, fW.a(constraints))
        val width = placeable.C

        return scope.C0(width, height, pk0.C) { placement ->
            val placementScope = placement as ER1.cON
            val layoutResult = textLayoutResultProvider()?.C
            val offset = I91.d(scope, cursorOffset, transformedText, layoutResult, false, placeable.C)

            scrollerPosition.C(uF1.Vertical, offset, height, placeable.Z)
            // y is minus the rounded scroller value, so the child moves up as the value grows; for
            // example, a value of 40.4 places it at y = -40.
            ER1.cON.B(placementScope, placeable, 0, Math.round(-scrollerPosition.C.c()))
            Unit
        }
    }
}
