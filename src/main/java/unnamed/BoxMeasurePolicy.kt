/*
 * Measure policy that ignores its children, takes the minimum width and height of the incoming
 * constraints, and places nothing.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object BoxMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // With constraints of minWidth 0 and maxWidth 300, the width is 0. A visible size must
        // come from modifiers that raise the minimum.
        val width: Int = constraints.minWidth
        val height: Int = constraints.minHeight
        return layout(
            width,
            height,
            emptyMap(),
        ) {}
    }
}
