/*
 * Measure policy that ignores its children, sizes the layout to the minimum constraints and places
 * nothing.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class ProxyMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.minWidth, constraints.minHeight, emptyMap(), NoOpPlacementLambda.instance)

    companion object {
        // Shared instance, since the policy holds no state.
        val instance = ProxyMeasurePolicy()
    }

    class NoOpPlacementLambda : (Placeable.PlacementScope) -> Unit {
        override fun invoke(scope: Placeable.PlacementScope) {}

        companion object {
            val instance = NoOpPlacementLambda()
        }
    }
}
