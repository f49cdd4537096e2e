/*
 * A layout node that adds padding around one child by measuring the child with constraints offset
 * by the negated padding totals. It then sizes itself to the child plus padding, clamped to the
 * incoming constraints, and places the child at the start and top insets.
 */
package unnamed

import androidx.compose.ui.Modifier

class PaddingModifier : Modifier.Node(), IntrinsicSizeModifier2 {
    var start: Float = 0f
    var top: Float = 0f
    var end: Float = 0f
    var bottom: Float = 0f
    var placeRelative: Boolean = false

    override fun measure(
            scope: LayoutMeasureScope,
            measurable: Measurable2,
            constraintsIn: Long
    ): ResultSource5 {

        // Each side is rounded to pixels on its own before adding. For example, start and end that
        // round to 8 and 12 px give 20.
        val horizontal = (scope.roundToPx(start)) + (scope.roundToPx(end))
        val vertical = (scope.roundToPx(top)) + (scope.roundToPx(bottom))
        val placeable = measurable.measure(Constraints.offsetConstraints(-horizontal, -vertical, constraintsIn))
        // Continuing that example, a 100 px wide child yields 120 before constrainWidth clamps it
        // to constraintsIn.
        val pWidth = Constraints.constrainWidth(placeable.width + horizontal, constraintsIn)
        val pHeight = Constraints.constrainHeight(placeable.height + vertical, constraintsIn)
        return scope.layout(pWidth, pHeight, emptyMap()) {
            when (placeRelative) {
                // placeRelative mirrors the x offset in right-to-left layouts, while place always
                // measures from the left.
                true -> placeRelative(placeable, scope.roundToPx(start), scope.roundToPx(top))
                false -> place(placeable, scope.roundToPx(start), scope.roundToPx(top))
            }
        }
    }
}
