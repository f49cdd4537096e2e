/*
 * Layout modifier node that measures its child within constraints shrunk by the padding. It then
 * sizes itself to the child plus padding, clamped to the incoming constraints, and places the
 * child at the left and top insets.
 */
package unnamed

import androidx.compose.ui.Modifier

class PaddingModifierNode(var paddingValues: PaddingValues) : Modifier.Node(), IntrinsicSizeModifier2 {
	override fun measure(scope: LayoutMeasureScope, measurable: Measurable2, constraints: Constraints) = scope.run {
		// Any negative side fails with an IllegalArgumentException.
		require(
			paddingValues.calculateLeftPadding(layoutDirection).value.compareTo(0f) >=
							0 && paddingValues.calculateTopPadding().value.compareTo(0f) >= 0 &&
							paddingValues.calculateRightPadding(layoutDirection).value.compareTo(0f) >= 0 &&
							paddingValues.calculateBottomPadding().value.compareTo(0f) >= 0
		) {
			"Padding must be non-negative"
		}

		val horizontal = paddingValues.calculateLeftPadding(layoutDirection).roundToPx() +
						paddingValues.calculateRightPadding(layoutDirection).roundToPx()
		val vertical = paddingValues.calculateTopPadding().roundToPx() +
						paddingValues.calculateBottomPadding().roundToPx()

		// With 8px left and right and 4px top and bottom, the child gets constraints reduced by 16
		// in width and 8 in height.
		val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))

		val width = constraints.constrainWidth(placeable.width + horizontal)
		val height = constraints.constrainHeight(placeable.height + vertical)
		layout(width, height) {
			placeable.placeRelative(
				paddingValues.calculateLeftPadding(layoutDirection).roundToPx(),
				paddingValues.calculateTopPadding().roundToPx()
			)
		}
	}
}
