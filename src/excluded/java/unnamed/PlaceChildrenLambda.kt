/*
 * Placement block for MeasurePolicyImpl: it places the fixed-position content first and then the
 * extra content, so at equal z-index the extras draw above the content.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda

class PlaceChildrenLambda(
    private val positionedPlaceables: List<Pair<Placeable, IntOffset>>?,
    private val positionedExtraContents: List<Pair<Placeable, (() -> IntOffset)?>>?
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        positionedPlaceables?.forEach { (placeable, position) ->
            with(scope) { placeable.place(position) }
        }
        // Each extra's position lambda is called here, during placement. A null lambda places that
        // child at the origin.
        positionedExtraContents?.forEach { (placeable, position) ->
            with(scope) { placeable.place(position?.invoke() ?: IntOffset.Zero) }
        }
    }
}
