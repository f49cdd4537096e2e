package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

class BoundsMeasurer(
	@JvmField val holder: DataHolder
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
	override fun invoke(
		measureScope: MeasureScope,
		measurable: Measurable,
		constraints: Constraints
	): MeasureResult {
		// The packed value holds the minimum width in the high and the minimum height in the low 32 bits
		val it = measurable.measure(constraints.run {
			// Each minimum is clamped into the incoming range, so the packed value can raise a
			// minimum but not exceed the max. For example, 500 with max 300 gives 300.
			holder.duration.let { duration ->
				copy(
					minWidth = (duration shr 32).toInt()
							.coerceIn(minWidth, maxWidth),
					minHeight = (duration and 0xFFFFFFFF).toInt()
							.coerceIn(minHeight, maxHeight)
				)
			}
		})
		// The reported size is exactly the child's measured size.
		return measureScope.layout(it.width, it.height, emptyMap(), PlaceableBlock(it))
	}
}
